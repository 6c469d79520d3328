// Stand-in for Realm (a small working replacement): the proxy interface Realm generates for RealmString.
package io.realm;

public interface com_norrarex_app2_db_db_model_RealmStringRealmProxyInterface {
    String realmGet$value();
}
