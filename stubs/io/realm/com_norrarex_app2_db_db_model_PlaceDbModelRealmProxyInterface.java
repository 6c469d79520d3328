// Stand-in for Realm (a small working replacement): the proxy interface Realm generates for PlaceDbModel.
package io.realm;

public interface com_norrarex_app2_db_db_model_PlaceDbModelRealmProxyInterface {
    int realmGet$id();
    String realmGet$name();
    String realmGet$address();
    String realmGet$addressMisc();
    String realmGet$searchName();
    String realmGet$imageUrl();
    String realmGet$city();
    RealmList realmGet$locationTerms();
    double realmGet$latitude();
    double realmGet$longitude();
    boolean realmGet$isNew();
    boolean realmGet$isOnline();
    boolean realmGet$isUnderNegotiation();
    boolean realmGet$isSeasonal();
    boolean realmGet$isAycmExclusive();
    boolean realmGet$isCovidSafe();
    RealmList realmGet$cards();
    RealmList realmGet$openingHours();
    RealmList realmGet$services();
    RealmList realmGet$onlineServices();
    void realmSet$id(int value);
    void realmSet$name(String value);
    void realmSet$address(String value);
    void realmSet$addressMisc(String value);
    void realmSet$searchName(String value);
    void realmSet$imageUrl(String value);
    void realmSet$city(String value);
    void realmSet$locationTerms(RealmList value);
    void realmSet$latitude(double value);
    void realmSet$longitude(double value);
    void realmSet$isNew(boolean value);
    void realmSet$isOnline(boolean value);
    void realmSet$isUnderNegotiation(boolean value);
    void realmSet$isSeasonal(boolean value);
    void realmSet$isAycmExclusive(boolean value);
    void realmSet$isCovidSafe(boolean value);
    void realmSet$cards(RealmList value);
    void realmSet$openingHours(RealmList value);
    void realmSet$services(RealmList value);
    void realmSet$onlineServices(RealmList value);
}
