// Stand-in for Realm (a small working replacement): the proxy interface Realm generates for OpeningHourDbModel.
package io.realm;

public interface com_norrarex_app2_db_db_model_OpeningHourDbModelRealmProxyInterface {
    String realmGet$text();
    String realmGet$close();
    String realmGet$open();
    int realmGet$end();
    int realmGet$start();
}
