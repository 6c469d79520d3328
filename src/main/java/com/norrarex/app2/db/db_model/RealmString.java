package com.norrarex.app2.db.db_model;

import androidx.annotation.Keep;

import io.realm.C0_2;
import io.realm.a0_2;
import io.realm.internal.p_2;

/**
 * Wraps a single String. CityList uses it to store each city name.
 */
@Keep
public class RealmString extends a0_2 implements C0_2 {

    private String value;

    public RealmString() {
        if (this instanceof p_2) {
            ((p_2) this).a();
        }
    }

    /**
     * Null is accepted and stored as is. The p_2 branch runs before the value is written.
     */
    public RealmString(String _value) {
        if (this instanceof p_2) {
            ((p_2) this).a();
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

    public void realmSet$value(String _value) {
        this.value = _value;
    }
}
