package com.norrarex.app2.db.db_model;

import androidx.annotation.Keep;

import io.realm.U_2;
import io.realm.a0_2;
import io.realm.internal.p_2;
import io.realm.s0_2;

/**
 * Holds the services, service categories, cards, cities and location terms lists under one string
 * key.
 */
@Keep
public class ConfigurationDbModel extends a0_2 implements s0_2 {

    private String primaryKey;

    /**
     * All list fields stay null until their setters are called, because nothing here creates them.
     */
    private U_2 services;
    private U_2 serviceCategories;
    private U_2 cards;
    private U_2 cities;
    private U_2 locationTerms;

    /**
     * The p_2 branch runs first, and only then is the key written through the accessor.
     */
    public ConfigurationDbModel() {
        if (this instanceof p_2) {
            ((p_2) this).a();
        }
        // Every instance created here starts with key "1". Two new configurations therefore share
        // a key until setPrimaryKey changes one.
        realmSet$primaryKey("1");
    }

    public String getPrimaryKey() {
        return realmGet$primaryKey();
    }

    public void setPrimaryKey(String primaryKey) {
        realmSet$primaryKey(primaryKey);
    }

    public U_2 getServices() {
        return realmGet$services();
    }

    public void setServices(U_2 services) {
        realmSet$services(services);
    }

    public U_2 getServiceCategories() {
        return realmGet$serviceCategories();
    }

    public void setServiceCategories(U_2 serviceCategories) {
        realmSet$serviceCategories(serviceCategories);
    }

    public U_2 getCards() {
        return realmGet$cards();
    }

    public void setCards(U_2 cards) {
        realmSet$cards(cards);
    }

    public U_2 getCities() {
        return realmGet$cities();
    }

    public void setCities(U_2 cities) {
        realmSet$cities(cities);
    }

    public U_2 getLocationTerms() {
        return realmGet$locationTerms();
    }

    public void setLocationTerms(U_2 locationTerms) {
        realmSet$locationTerms(locationTerms);
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public U_2 realmGet$services() {
        return services;
    }

    @Override
    public U_2 realmGet$serviceCategories() {
        return serviceCategories;
    }

    @Override
    public U_2 realmGet$cards() {
        return cards;
    }

    @Override
    public U_2 realmGet$cities() {
        return cities;
    }

    @Override
    public U_2 realmGet$locationTerms() {
        return locationTerms;
    }

    public void realmSet$primaryKey(String _primaryKey) {
        this.primaryKey = _primaryKey;
    }

    public void realmSet$services(U_2 _services) {
        this.services = _services;
    }

    public void realmSet$serviceCategories(U_2 _serviceCategories) {
        this.serviceCategories = _serviceCategories;
    }

    public void realmSet$cards(U_2 _cards) {
        this.cards = _cards;
    }

    public void realmSet$cities(U_2 _cities) {
        this.cities = _cities;
    }

    public void realmSet$locationTerms(U_2 _locationTerms) {
        this.locationTerms = _locationTerms;
    }
}
