package app.db;

import androidx.annotation.Keep;

import com.norrarex.app2.db.db_model.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

/**
 * Holds the ordered list of location terms, each wrapped in a RealmString (same shape as CityList).
 */
@Keep
public class LocationTermsRealm extends RealmObject {

    private RealmList locationTerms;

    public LocationTermsRealm() {
    }

    public LocationTermsRealm(List<String> terms) {
        locationTerms = new RealmList();
        for (String term : terms) {
            locationTerms.add(new RealmString(term));
        }
    }

    public RealmList getLocationTerms() {
        return locationTerms;
    }
}
