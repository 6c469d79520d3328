// Stand-in for Realm (a small working replacement): the proxy interface Realm generates for CityList.
package io.realm;

public interface com_norrarex_app2_db_db_model_CityListRealmProxyInterface {
    RealmList realmGet$cities();
}
