// Stand-in for Realm (a small working replacement): the proxy interface Realm generates for CardModel.
package io.realm;

public interface com_norrarex_app2_model_CardModelRealmProxyInterface {
    int realmGet$id();
    String realmGet$name();
    int realmGet$position();
    String realmGet$price();
    String realmGet$symbol();
}
