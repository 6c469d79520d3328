/*
 * Holds one opening-hour entry in a RealmObject as three Strings (text, open and close) plus two
 * ints (start and end). Each public getter and setter forwards to its realmGet$ or realmSet$
 * accessor, and the constructor injects a proxy's object context before anything else. The class
 * does no parsing or checking of its own. Nothing ties start to open or end to close, and start is
 * not required to be below end.
 */
package com.norrarex.app2.db.db_model;

import androidx.annotation.Keep;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_norrarex_app2_db_db_model_OpeningHourDbModelRealmProxyInterface;

@Keep
public class OpeningHourDbModel extends RealmObject implements com_norrarex_app2_db_db_model_OpeningHourDbModelRealmProxyInterface {

    private String text;
    private String close;
    private String open;
    /**
     * When unset, end and start read as 0 and the three Strings read as null, so a freshly built
     * entry cannot be told apart from one explicitly set to 0.
     */
    private int end;
    private int start;

    public OpeningHourDbModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public String getClose() {
        return realmGet$close();
    }

    public void setClose(String close) {
        realmSet$close(close);
    }

    public String getOpen() {
        return realmGet$open();
    }

    public void setOpen(String open) {
        realmSet$open(open);
    }

    public int getEnd() {
        return realmGet$end();
    }

    public void setEnd(int end) {
        realmSet$end(end);
    }

    public int getStart() {
        return realmGet$start();
    }

    public void setStart(int start) {
        realmSet$start(start);
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$close() {
        return close;
    }

    @Override
    public String realmGet$open() {
        return open;
    }

    @Override
    public int realmGet$end() {
        return end;
    }

    @Override
    public int realmGet$start() {
        return start;
    }

    public void realmSet$text(String _text) {
        this.text = _text;
    }

    public void realmSet$close(String _close) {
        this.close = _close;
    }

    public void realmSet$open(String _open) {
        this.open = _open;
    }

    public void realmSet$end(int _end) {
        this.end = _end;
    }

    public void realmSet$start(int _start) {
        this.start = _start;
    }
}
