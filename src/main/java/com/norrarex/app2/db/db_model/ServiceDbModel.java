package com.norrarex.app2.db.db_model;

import androidx.annotation.Keep;

import io.realm.E0_2;
import io.realm.U_2;
import io.realm.a0_2;
import io.realm.internal.p_2;

/**
 * Service record with an id, a name and a list of category ids.
 */
@Keep
public class ServiceDbModel extends a0_2 implements E0_2 {

    private int id;
    private String name;
    /**
     * Stays null until setServiceCategoryIds is called. The setter stores the given U_2 itself,
     * without copying it.
     */
    private U_2 serviceCategoryIds;

    public ServiceDbModel() {
        if (this instanceof p_2) {
            ((p_2) this).a();
        }
    }

    /**
     * Getters and setters delegate to realmGet$/realmSet$, so an overriding accessor handles every
     * access.
     */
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

    public U_2 getServiceCategoryIds() {
        return realmGet$serviceCategoryIds();
    }

    public void setServiceCategoryIds(U_2 categoryIds) {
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
    public U_2 realmGet$serviceCategoryIds() {
        return serviceCategoryIds;
    }

    public void realmSet$id(int _id) {
        this.id = _id;
    }

    public void realmSet$name(String _name) {
        this.name = _name;
    }

    public void realmSet$serviceCategoryIds(U_2 _serviceCategoryIds) {
        this.serviceCategoryIds = _serviceCategoryIds;
    }
}
