/*
 * Holds one card record (id, name, symbol, position and price) as a RealmObject. Every public
 * getter and setter passes through a matching realmGet$ or realmSet$ accessor instead of touching
 * the field. A RealmObjectProxy subclass that overrides those accessors therefore decides where
 * each value is really read from and written to. The constructor gives a proxy its object context
 * before any accessor is called.
 */
package com.norrarex.app2.db.db_model;

import androidx.annotation.Keep;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_norrarex_app2_db_db_model_CardDbModelRealmProxyInterface;

@Keep
public class CardDbModel extends RealmObject implements com_norrarex_app2_db_db_model_CardDbModelRealmProxyInterface {

    private int id;
    private String name;
    private String symbol;
    private int position;
    /**
     * Price is kept as a String, so no number parsing or rounding happens here. An unset price
     * reads as null, while an unset id or position reads as 0.
     */
    private String price;

    /**
     * When this instance is a RealmObjectProxy, its realm$injectObjectContext() runs before any field is touched.
     */
    public CardDbModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$symbol() {
        return symbol;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    public void realmSet$id(int _id) {
        this.id = _id;
    }

    public void realmSet$name(String _name) {
        this.name = _name;
    }

    public void realmSet$symbol(String _symbol) {
        this.symbol = _symbol;
    }

    public void realmSet$position(int _position) {
        this.position = _position;
    }

    public void realmSet$price(String _price) {
        this.price = _price;
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getSymbol() {
        return realmGet$symbol();
    }

    public void setSymbol(String symbol) {
        // Calling through this behaves the same as the unqualified calls elsewhere, and a subclass
        // that overrides realmSet$symbol still receives the write.
        this.realmSet$symbol(symbol);
    }

    public int getPosition() {
        return realmGet$position();
    }

    public void setPosition(int position) {
        this.realmSet$position(position);
    }

    public String getPrice() {
        return realmGet$price();
    }

    public void setPrice(String price) {
        this.realmSet$price(price);
    }
}
