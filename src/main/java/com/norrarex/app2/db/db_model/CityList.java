package com.norrarex.app2.db.db_model;

import androidx.annotation.Keep;

import io.realm.U_2;
import io.realm.a0_2;
import io.realm.internal.p_2;
import io.realm.q0_2;

import java.util.List;

/**
 * Holds an ordered list of city names, each wrapped in a RealmString.
 */
@Keep
public class CityList extends a0_2 implements q0_2 {

    private U_2 cities;

    public CityList() {
        if (this instanceof p_2) {
            ((p_2) this).a();
        }
    }

    public CityList(List<String> cityList) {
        if (this instanceof p_2) {
            ((p_2) this).a();
        }
        // The no-argument constructor leaves cities null, so the list must exist before the loop
        // adds to it.
        realmSet$cities(new U_2());
        // Input order and duplicates are kept. A null list throws NullPointerException.
        for (String city : cityList) {
            realmGet$cities().add(new RealmString(city));
        }
    }

    public U_2 getCities() {
        return realmGet$cities();
    }

    public void setCities(U_2 cities) {
        realmSet$cities(cities);
    }

    @Override
    public U_2 realmGet$cities() {
        return cities;
    }

    public void realmSet$cities(U_2 _cities) {
        cities = _cities;
    }
}
