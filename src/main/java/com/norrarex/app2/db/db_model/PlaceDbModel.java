/*
 * Describes one place record in a RealmObject: identity and text fields, a coordinate pair, six
 * boolean flags and five RealmList fields. Every public getter and setter forwards to the
 * realmGet$ or realmSet$ accessor of the same field. Those accessors are the only code that reads
 * or writes the fields, so a proxy subclass that overrides them controls storage. No method
 * validates, copies or derives a value. Each setter writes its argument as given, and each getter
 * returns what was last written.
 */
package com.norrarex.app2.db.db_model;

import androidx.annotation.Keep;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_norrarex_app2_db_db_model_PlaceDbModelRealmProxyInterface;

@Keep
public class PlaceDbModel extends RealmObject implements com_norrarex_app2_db_db_model_PlaceDbModelRealmProxyInterface {

    /**
     * Reads as 0 until setId runs, and nothing here checks that ids are positive or unique.
     */
    private int id;
    /**
     * name, address, addressMisc, searchName, imageUrl and city are nullable Strings that read as
     * null until set. None of them is trimmed or normalised on the way in.
     */
    private String name;
    private String address;
    private String addressMisc;
    /**
     * Kept apart from name: setName leaves searchName unchanged, so code that wants both in step
     * must set each one.
     */
    private String searchName;
    /**
     * Stored as a plain String with no URL format check, and an unset value reads as null.
     */
    private String imageUrl;
    private String city;
    /**
     * Handled the same way as the lists further down: setLocationTerms stores the caller's
     * reference, not a copy.
     */
    private RealmList locationTerms;
    /**
     * Latitude and longitude are independent doubles with no range check. A place whose
     * coordinates were never set reads as 0.0, 0.0, which is a real point rather than a missing
     * value, so readers cannot use zero to detect absence.
     */
    private double latitude;
    private double longitude;
    /**
     * All six flags default to false and are unrelated to one another here. For example, isOnline
     * being true does not require onlineServices to be filled.
     */
    private boolean isNew;
    private boolean isOnline;
    private boolean isUnderNegotiation;
    private boolean isSeasonal;
    private boolean isAycmExclusive;
    private boolean isCovidSafe;
    /**
     * The RealmList lists stay null until a setter assigns them, so readers must handle null.
     */
    private RealmList cards;
    private RealmList openingHours;
    private RealmList services;
    private RealmList onlineServices;

    /**
     * When this instance is a RealmObjectProxy, its realm$injectObjectContext() runs before anything else in construction.
     */
    public PlaceDbModel() {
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

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getAddressMisc() {
        return realmGet$addressMisc();
    }

    public void setAddressMisc(String addressMisc) {
        realmSet$addressMisc(addressMisc);
    }

    public String getSearchName() {
        return realmGet$searchName();
    }

    public void setSearchName(String searchName) {
        realmSet$searchName(searchName);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public RealmList getLocationTerms() {
        return realmGet$locationTerms();
    }

    public void setLocationTerms(RealmList locationTerms) {
        realmSet$locationTerms(locationTerms);
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    /**
     * The getter keeps the is prefix while the setter drops it (setNew rather than setIsNew), and
     * both still reach realmGet$isNew and realmSet$isNew.
     */
    public boolean isNew() {
        return realmGet$isNew();
    }

    public void setNew(boolean isNew) {
        realmSet$isNew(isNew);
    }

    public boolean isOnline() {
        return realmGet$isOnline();
    }

    public void setOnline(boolean isOnline) {
        realmSet$isOnline(isOnline);
    }

    public boolean isUnderNegotiation() {
        return realmGet$isUnderNegotiation();
    }

    public void setUnderNegotiation(boolean isUnderNegotiation) {
        realmSet$isUnderNegotiation(isUnderNegotiation);
    }

    public boolean isSeasonal() {
        return realmGet$isSeasonal();
    }

    public void setSeasonal(boolean isSeasonal) {
        realmSet$isSeasonal(isSeasonal);
    }

    public boolean isAycmExclusive() {
        return realmGet$isAycmExclusive();
    }

    public void setAycmExclusive(boolean isAycmExclusive) {
        realmSet$isAycmExclusive(isAycmExclusive);
    }

    public boolean isCovidSafe() {
        return realmGet$isCovidSafe();
    }

    public void setCovidSafe(boolean isCovidSafe) {
        realmSet$isCovidSafe(isCovidSafe);
    }

    public RealmList getCards() {
        return realmGet$cards();
    }

    /**
     * Stores the passed RealmList reference itself, so elements the caller adds to that list
     * afterwards are visible through getCards. The same holds for the other three list setters
     * below.
     */
    public void setCards(RealmList cards) {
        realmSet$cards(cards);
    }

    public RealmList getOpeningHours() {
        return realmGet$openingHours();
    }

    /**
     * No order is imposed on the entries, and getOpeningHours returns them as the list holds them.
     */
    public void setOpeningHours(RealmList openingHours) {
        realmSet$openingHours(openingHours);
    }

    public RealmList getServices() {
        return realmGet$services();
    }

    public void setServices(RealmList services) {
        realmSet$services(services);
    }

    /**
     * onlineServices and services are separate lists. A place can hold entries in one, both or
     * neither, and nothing here moves items between them.
     */
    public RealmList getOnlineServices() {
        return realmGet$onlineServices();
    }

    public void setOnlineServices(RealmList onlineServices) {
        realmSet$onlineServices(onlineServices);
    }

    /**
     * The com_norrarex_app2_db_db_model_PlaceDbModelRealmProxyInterface interface declares these getters, so their realmGet$ names must keep matching it
     * when fields are renamed.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$addressMisc() {
        return addressMisc;
    }

    @Override
    public String realmGet$searchName() {
        return searchName;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public RealmList realmGet$locationTerms() {
        return locationTerms;
    }

    /**
     * Returns the raw double with no rounding, so a value passed to setLatitude, for example
     * 59.33, comes back unchanged.
     */
    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public boolean realmGet$isNew() {
        return isNew;
    }

    @Override
    public boolean realmGet$isOnline() {
        return isOnline;
    }

    @Override
    public boolean realmGet$isUnderNegotiation() {
        return isUnderNegotiation;
    }

    @Override
    public boolean realmGet$isSeasonal() {
        return isSeasonal;
    }

    @Override
    public boolean realmGet$isAycmExclusive() {
        return isAycmExclusive;
    }

    @Override
    public boolean realmGet$isCovidSafe() {
        return isCovidSafe;
    }

    @Override
    public RealmList realmGet$cards() {
        return cards;
    }

    @Override
    public RealmList realmGet$openingHours() {
        return openingHours;
    }

    @Override
    public RealmList realmGet$services() {
        return services;
    }

    @Override
    public RealmList realmGet$onlineServices() {
        return onlineServices;
    }

    public void realmSet$id(int _id) {
        this.id = _id;
    }

    public void realmSet$name(String _name) {
        this.name = _name;
    }

    public void realmSet$address(String _address) {
        this.address = _address;
    }

    public void realmSet$addressMisc(String _addressMisc) {
        this.addressMisc = _addressMisc;
    }

    public void realmSet$searchName(String _searchName) {
        this.searchName = _searchName;
    }

    public void realmSet$imageUrl(String _imageUrl) {
        this.imageUrl = _imageUrl;
    }

    public void realmSet$city(String _city) {
        this.city = _city;
    }

    public void realmSet$locationTerms(RealmList _locationTerms) {
        this.locationTerms = _locationTerms;
    }

    public void realmSet$latitude(double _latitude) {
        this.latitude = _latitude;
    }

    public void realmSet$longitude(double _longitude) {
        this.longitude = _longitude;
    }

    public void realmSet$isNew(boolean _isNew) {
        this.isNew = _isNew;
    }

    public void realmSet$isOnline(boolean _isOnline) {
        this.isOnline = _isOnline;
    }

    public void realmSet$isUnderNegotiation(boolean _isUnderNegotiation) {
        this.isUnderNegotiation = _isUnderNegotiation;
    }

    public void realmSet$isSeasonal(boolean _isSeasonal) {
        this.isSeasonal = _isSeasonal;
    }

    public void realmSet$isAycmExclusive(boolean _isAycmExclusive) {
        this.isAycmExclusive = _isAycmExclusive;
    }

    public void realmSet$isCovidSafe(boolean _isCovidSafe) {
        this.isCovidSafe = _isCovidSafe;
    }

    public void realmSet$cards(RealmList _cards) {
        this.cards = _cards;
    }

    public void realmSet$openingHours(RealmList _openingHours) {
        this.openingHours = _openingHours;
    }

    public void realmSet$services(RealmList _services) {
        this.services = _services;
    }

    public void realmSet$onlineServices(RealmList _onlineServices) {
        this.onlineServices = _onlineServices;
    }
}
