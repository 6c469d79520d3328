/*
 * Groups five RealmList fields (services, serviceCategories, cards, cities and locationTerms) with
 * a String primaryKey in one RealmObject. Each public getter and setter forwards to a realmGet$ or
 * realmSet$ accessor. The constructor injects a proxy's context and then sets the key to "1".
 */
package com.norrarex.app2.db.db_model;

import androidx.annotation.Keep;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_norrarex_app2_db_db_model_ConfigurationDbModelRealmProxyInterface;

@Keep
public class ConfigurationDbModel extends RealmObject implements com_norrarex_app2_db_db_model_ConfigurationDbModelRealmProxyInterface {

    /**
     * Every new instance starts with the key "1", so two freshly built objects carry the same key
     * until setPrimaryKey changes one of them. setPrimaryKey(null) stores null.
     */
    private String primaryKey;

    /**
     * None of the five lists is created here, and each reads as null until its setter runs. Each
     * setter stores the caller's RealmList reference, so later changes the caller makes to that
     * list show up through the getter.
     */
    private RealmList services;
    private RealmList serviceCategories;
    private RealmList cards;
    private RealmList cities;
    private RealmList locationTerms;

    /**
     * The RealmObjectProxy branch runs first, and only then is the key written through the accessor.
     */
    public ConfigurationDbModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Going through realmSet$primaryKey instead of assigning the field lets a subclass that
        // overrides the accessor receive the "1" too.
        realmSet$primaryKey("1");
    }

    public String getPrimaryKey() {
        return realmGet$primaryKey();
    }

    public void setPrimaryKey(String primaryKey) {
        realmSet$primaryKey(primaryKey);
    }

    public RealmList getServices() {
        return realmGet$services();
    }

    public void setServices(RealmList services) {
        realmSet$services(services);
    }

    public RealmList getServiceCategories() {
        return realmGet$serviceCategories();
    }

    public void setServiceCategories(RealmList serviceCategories) {
        realmSet$serviceCategories(serviceCategories);
    }

    public RealmList getCards() {
        return realmGet$cards();
    }

    public void setCards(RealmList cards) {
        realmSet$cards(cards);
    }

    public RealmList getCities() {
        return realmGet$cities();
    }

    public void setCities(RealmList cities) {
        realmSet$cities(cities);
    }

    public RealmList getLocationTerms() {
        return realmGet$locationTerms();
    }

    public void setLocationTerms(RealmList locationTerms) {
        realmSet$locationTerms(locationTerms);
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public RealmList realmGet$services() {
        return services;
    }

    @Override
    public RealmList realmGet$serviceCategories() {
        return serviceCategories;
    }

    @Override
    public RealmList realmGet$cards() {
        return cards;
    }

    @Override
    public RealmList realmGet$cities() {
        return cities;
    }

    @Override
    public RealmList realmGet$locationTerms() {
        return locationTerms;
    }

    public void realmSet$primaryKey(String _primaryKey) {
        this.primaryKey = _primaryKey;
    }

    public void realmSet$services(RealmList _services) {
        this.services = _services;
    }

    public void realmSet$serviceCategories(RealmList _serviceCategories) {
        this.serviceCategories = _serviceCategories;
    }

    public void realmSet$cards(RealmList _cards) {
        this.cards = _cards;
    }

    public void realmSet$cities(RealmList _cities) {
        this.cities = _cities;
    }

    public void realmSet$locationTerms(RealmList _locationTerms) {
        this.locationTerms = _locationTerms;
    }
}
