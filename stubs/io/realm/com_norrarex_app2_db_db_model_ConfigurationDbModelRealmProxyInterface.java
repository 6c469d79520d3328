// Stand-in for Realm (a small working replacement): the proxy interface Realm generates for ConfigurationDbModel.
package io.realm;

public interface com_norrarex_app2_db_db_model_ConfigurationDbModelRealmProxyInterface {
    String realmGet$primaryKey();
    RealmList realmGet$services();
    RealmList realmGet$serviceCategories();
    RealmList realmGet$cards();
    RealmList realmGet$cities();
    RealmList realmGet$locationTerms();
}
