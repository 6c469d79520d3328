/*
 * Describes a service in a RealmObject as an id, a name and a RealmList of category ids. Each
 * public getter and setter forwards to the realmGet$ or realmSet$ accessor for the same field, and
 * the constructor injects a proxy's object context first. Nothing here checks that the listed ids
 * match any CategoryDbModel id.
 */
package com.norrarex.app2.db.db_model;

import androidx.annotation.Keep;

import io.realm.com_norrarex_app2_db_db_model_ServiceDbModelRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

@Keep
public class ServiceDbModel extends RealmObject implements com_norrarex_app2_db_db_model_ServiceDbModelRealmProxyInterface {

    /**
     * Reads as 0 until setId is called.
     */
    private int id;
    private String name;
    /**
     * Stays null until setServiceCategoryIds is called. The setter stores the given RealmList itself,
     * without copying it.
     */
    private RealmList serviceCategoryIds;

    public ServiceDbModel() {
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

    public void setName(String name) {
        realmSet$name(name);
    }

    public RealmList getServiceCategoryIds() {
        return realmGet$serviceCategoryIds();
    }

    /**
     * The parameter name categoryIds differs from the field, but the list goes straight to
     * realmSet$serviceCategoryIds. Passing null makes later getServiceCategoryIds calls return
     * null.
     */
    public void setServiceCategoryIds(RealmList categoryIds) {
        realmSet$serviceCategoryIds(categoryIds);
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
    public RealmList realmGet$serviceCategoryIds() {
        return serviceCategoryIds;
    }

    public void realmSet$id(int _id) {
        this.id = _id;
    }

    public void realmSet$name(String _name) {
        this.name = _name;
    }

    public void realmSet$serviceCategoryIds(RealmList _serviceCategoryIds) {
        this.serviceCategoryIds = _serviceCategoryIds;
    }
}
