/*
 * Wraps a single int in a RealmObject. getValue and setValue forward to realmGet$value and
 * realmSet$value, which a proxy subclass may override.
 */
package com.norrarex.app2.db.db_model;

import androidx.annotation.Keep;

import io.realm.com_norrarex_app2_db_db_model_RealmIntegerRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

@Keep
public class RealmInteger extends RealmObject implements com_norrarex_app2_db_db_model_RealmIntegerRealmProxyInterface {

    private int value;

    /**
     * The no-argument form leaves value at 0, so an object made this way reads the same as new
     * RealmInteger(0).
     */
    public RealmInteger() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The RealmObjectProxy branch runs first, and then the value is written through the accessor.
     */
    public RealmInteger(int _value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$value(_value);
    }

    public int getValue() {
        return realmGet$value();
    }

    public void setValue(int value) {
        realmSet$value(value);
    }

    @Override
    public int realmGet$value() {
        return value;
    }

    /**
     * Accepts any int, negatives and zero included, with no range check.
     */
    public void realmSet$value(int _value) {
        this.value = _value;
    }
}
