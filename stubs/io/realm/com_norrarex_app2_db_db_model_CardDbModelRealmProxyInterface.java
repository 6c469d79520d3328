// Stand-in for Realm (a small working replacement): the proxy interface Realm generates for CardDbModel.
package io.realm;

public interface com_norrarex_app2_db_db_model_CardDbModelRealmProxyInterface {
    int realmGet$id();
    String realmGet$name();
    String realmGet$symbol();
    int realmGet$position();
    String realmGet$price();
}
