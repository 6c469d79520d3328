// Stand-in for Realm (a small working replacement): the proxy interface Realm generates for OpeningHoursModel.
package io.realm;

import com.norrarex.app2.model.OpeningHoursDaysModel;

public interface com_norrarex_app2_model_OpeningHoursModelRealmProxyInterface {
    String realmGet$close();
    OpeningHoursDaysModel realmGet$days();
    String realmGet$open();
    String realmGet$text();
}
