/*
 * Stores a category as an id and a name in a RealmObject. Each public getter and setter forwards
 * to its realmGet$ or realmSet$ accessor, so a proxy subclass that overrides them handles the
 * actual storage.
 */
package com.norrarex.app2.db.db_model;

import androidx.annotation.Keep;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_norrarex_app2_db_db_model_CategoryDbModelRealmProxyInterface;

@Keep
public class CategoryDbModel extends RealmObject implements com_norrarex_app2_db_db_model_CategoryDbModelRealmProxyInterface {

    /**
     * Reads as 0 until setId is called, and a name that was never set reads as null.
     */
    private int id;
    private String name;

    public CategoryDbModel() {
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

    public void realmSet$id(int _id) {
        this.id = _id;
    }

    public void realmSet$name(String _name) {
        this.name = _name;
    }

    public void setName(String name) {
        realmSet$name(name);
    }
}
