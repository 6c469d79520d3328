/*
 * Keeps city names as a RealmList of RealmString wrappers. The list constructor builds it from
 * plain strings, while the no-argument constructor leaves cities null.
 */
package com.norrarex.app2.db.db_model;

import androidx.annotation.Keep;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_norrarex_app2_db_db_model_CityListRealmProxyInterface;

import java.util.List;

@Keep
public class CityList extends RealmObject implements com_norrarex_app2_db_db_model_CityListRealmProxyInterface {

    private RealmList cities;

    public CityList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public CityList(List<String> cityList) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A fresh RealmList is assigned before the loop so that each add lands in it. Names keep
        // their input order and duplicates stay. A null name becomes a RealmString holding null,
        // and a null cityList throws NullPointerException.
        realmSet$cities(new RealmList());
        for (String city : cityList) {
            realmGet$cities().add(new RealmString(city));
        }
    }

    public RealmList getCities() {
        return realmGet$cities();
    }

    public void setCities(RealmList cities) {
        realmSet$cities(cities);
    }

    @Override
    public RealmList realmGet$cities() {
        return cities;
    }

    public void realmSet$cities(RealmList _cities) {
        cities = _cities;
    }
}
