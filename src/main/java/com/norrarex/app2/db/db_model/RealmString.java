/*
 * Wraps one String in a RealmObject, and CityList builds one per city name. getValue and setValue
 * forward to realmGet$value and realmSet$value, so a proxy subclass that overrides them controls
 * storage.
 */
package com.norrarex.app2.db.db_model;

import androidx.annotation.Keep;

import io.realm.com_norrarex_app2_db_db_model_RealmStringRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

@Keep
public class RealmString extends RealmObject implements com_norrarex_app2_db_db_model_RealmStringRealmProxyInterface {

    private String value;

    /**
     * The no-argument form leaves value null, which reads the same as new RealmString(null).
     */
    public RealmString() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Null is accepted and stored as is. The RealmObjectProxy branch runs before the value is written.
     */
    public RealmString(String _value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$value(_value);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    /**
     * Stores the reference as given, with no trimming or check.
     */
    public void realmSet$value(String _value) {
        this.value = _value;
    }
}
