// Stand-in for Realm (a small working replacement): the proxy interface Realm generates for PlaceDbModel.
package io.realm;

/**
 * Declares only the getters; Realm's generated interface also has a realmSet$ setter for each
 * field.
 */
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
}
