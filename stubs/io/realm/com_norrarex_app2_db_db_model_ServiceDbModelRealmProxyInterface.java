// Stand-in for Realm (a small working replacement): the proxy interface Realm generates for ServiceDbModel.
package io.realm;

public interface com_norrarex_app2_db_db_model_ServiceDbModelRealmProxyInterface {
    int realmGet$id();
    String realmGet$name();
    RealmList realmGet$serviceCategoryIds();
}
