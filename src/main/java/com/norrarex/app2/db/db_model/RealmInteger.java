package com.norrarex.app2.db.db_model;

import androidx.annotation.Keep;

import io.realm.A0_2;
import io.realm.a0_2;
import io.realm.internal.p_2;

/**
 * Wraps a single int value, which reads 0 until set.
 */
@Keep
public class RealmInteger extends a0_2 implements A0_2 {

    private int value;

    public RealmInteger() {
        if (this instanceof p_2) {
            ((p_2) this).a();
        }
    }

    /**
     * The p_2 branch runs first, and then the value is written through the accessor.
     */
    public RealmInteger(int _value) {
        if (this instanceof p_2) {
            ((p_2) this).a();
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

    public void realmSet$value(int _value) {
        this.value = _value;
    }
}
