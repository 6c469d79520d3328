// Stand-in for Realm (a small working replacement): the proxy interface Realm generates for OpeningHoursDaysModel.
package io.realm;

public interface com_norrarex_app2_model_OpeningHoursDaysModelRealmProxyInterface {
    int realmGet$end();
    int realmGet$start();
}
