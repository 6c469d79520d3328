package app.data;

import android.content.Context;

import com.norrarex.app2.db.db_model.CardDbModel;
import com.norrarex.app2.db.db_model.CategoryDbModel;
import com.norrarex.app2.db.db_model.CityList;
import com.norrarex.app2.db.db_model.PlaceDbModel;
import com.norrarex.app2.db.db_model.ServiceDbModel;
import com.norrarex.app2.model.CardModel;
import com.norrarex.app2.model.CategoryModel;
import com.norrarex.app2.model.ConfigurationModel;
import com.norrarex.app2.model.PlaceModel;
import com.norrarex.app2.model.ServiceModel;

import io.realm.J_2;
import io.realm.RealmQuery;
import io.realm.S_2;
import io.realm.U_2;
import io.realm.a_2;
import io.realm.g0_2;

import java.util.ArrayList;
import java.util.List;

import app.db.LocationTermsRealm;

/**
 * init must run before any static method, since each one dereferences instance.
 */
public class RealmManager {
    private final S_2 configuration;
    private static RealmManager instance;

    private RealmManager(Context context) {
        J_2.s0(context);
        String realmName = "aycm";
        configuration = new S_2.a_2().d(realmName).e(1L).b().a();
    }

    /**
     * Every write goes through here, using the configuration built in the constructor.
     */
    private void runTransaction(J_2.c_2 transaction) {
        J_2.p0(configuration, new J_2.b_2() {
            @Override
            public void b(a_2 object) {
                execute((J_2) object);
            }

            public void execute(J_2 realm) {
                realm.k0(transaction);
            }
        });
    }

    /**
     * Opens its own instance and closes it in finally, even when mapping throws. Results are
     * sorted by name in ascending order.
     */
    public static List getCategories() {
        J_2 realm = null;
        try {
            realm = instance.openRealm();
            return ModelMapper2.toCategoryModels(realm.z0(CategoryDbModel.class).m("name", g0_2.ASCENDING).f());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Reads every part into a single ConfigurationModel, then hands it to the callback.
     */
    static void readConfiguration(Callback callback) {
        try {
            RealmManager.instance.openRealm().k0(realm -> {
                ConfigurationModel configuration = new ConfigurationModel();

                configuration.setServiceCategoryModelList(ModelMapper2.toCategoryModels(realm.z0(CategoryDbModel.class).m("name", g0_2.ASCENDING).f()));

                // set cities
                CityList cityList = (CityList) realm.z0(CityList.class).g();
                // A missing row yields an empty list rather than null, so the configuration never
                // holds null for cities or location terms.
                if (cityList == null) {
                    configuration.setCities(new ArrayList());
                } else {
                    configuration.setCities(ModelMapper2.toStringList(cityList.getCities()));
                }

                // set location terms
                LocationTermsRealm locationTerms = (LocationTermsRealm) realm.z0(LocationTermsRealm.class).g();
                if (locationTerms == null) {
                    configuration.setLocationTerms(new ArrayList());
                } else {
                    configuration.setLocationTerms(ModelMapper2.toStringList(locationTerms.getLocationTerms()));
                }

                // set cards
                configuration.setCardModelList(ModelMapper2.toCardModels(realm.z0(CardDbModel.class).f()));

                // set services
                configuration.setServiceModelList(ModelMapper2.toServiceModels(realm.z0(ServiceDbModel.class).f()));

                callback.onResult(configuration);
                realm.close();
            });
        } catch (Exception ex) {
            // The exception is printed and not rethrown, so a failure before the callback leaves
            // the caller without a result.
            ex.printStackTrace();
        }
    }

    /**
     * Returns null when no place has this id.
     */
    public static PlaceModel getPlaceById(int id) {
        J_2 realm = null;

        try {
            realm = instance.openRealm();
            PlaceDbModel placeDbModel = (PlaceDbModel) realm.z0(PlaceDbModel.class)
                    .e("id", id)
                    .g();

            if (placeDbModel != null) {
                return ModelMapper2.toPlaceModel(placeDbModel);
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return null;
    }

    static void loadPlaces(Callback callback) {
        try {
            RealmManager.instance.openRealm().k0(realm -> {
                callback.onResult(ModelMapper2.toPlaceModels(realm.z0(PlaceDbModel.class).m("name", g0_2.ASCENDING).f()));
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private J_2 openRealm() {
        return J_2.o0(configuration);
    }

    /**
     * Returns "" rather than null when the id is unknown.
     */
    public static String getServiceNameById(int id) {
        J_2 realm = null;

        try {
            realm = instance.openRealm();
            ServiceDbModel serviceDb = (ServiceDbModel) realm.z0(ServiceDbModel.class)
                    .e("id", id)
                    .g();

            if (serviceDb != null) {
                return ModelMapper2.toServiceModel(serviceDb).getName();
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return "";
    }

    /**
     * An empty category list leaves the query unfiltered, so every service is returned. Otherwise
     * each id adds one term inside a single group, and elements must be Integer.
     */
    public static List getServices(List serviceCategories, boolean sort) {
        J_2 realm = null;

        try {
            realm = instance.openRealm();
            RealmQuery query = realm.z0(ServiceDbModel.class);

            // The group is seeded from element 0, so it is built only for a non-empty list.
            if (serviceCategories.size() > 0) {
                RealmQuery group = query.a()
                        .e("serviceCategoryIds.value", (Integer)serviceCategories.get(0));

                for (int i = 1; i < serviceCategories.size(); i++) {
                    group = group.l()
                            .e("serviceCategoryIds.value", (Integer) serviceCategories.get(i));
                }
                query = group.d();
            }

            return ModelMapper2.toServiceModels(sort ? query.m("name", g0_2.ASCENDING).f() : query.f());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public static boolean hasData() {
        J_2 realm = null;

        try {
            realm = instance.openRealm();
            // True only when w0() reports false.
            if (!realm.w0()) {
                return true;
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return false;
    }

    /**
     * Synchronized so that concurrent first calls create a single instance. Later calls keep the
     * first context.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new RealmManager(context);
        }
    }

    static void saveConfiguration(ConfigurationModel configuration) {
        // All five writes share one transaction call and run in this order.
        instance.runTransaction(realm -> {
            writeCategories(realm, configuration.getServiceCategoryModelList());
            writeServices(realm, configuration.getServiceModelList());
            writeCards(realm, configuration.getCardModelList());
            writeCities(realm, configuration.getCities());
            writeLocationTerms(realm, configuration.getLocationTerms());
        });
    }

    /**
     * Places are saved separately from the configuration, in their own transaction call.
     */
    static void savePlaces(List places) {
        instance.runTransaction(realm -> writePlaces(realm, places));
    }

    private static void writeCards(J_2 realm, List cards) {
        // The query below is seeded from element 0, so an empty list needs its own branch.
        if (cards.size() > 0) {
            // insert
            U_2 dbCards = ModelMapper.toRealmCardList(cards);
            realm.v0(dbCards);

            // remove unexisting
            RealmQuery query = realm.z0(CardDbModel.class).k()
                    .a().e("id", ((CardModel)cards.get(0)).getId());

            // Adds one term per remaining card, joined through l(), so the query grows with the
            // list.
            for (int i = 1; i < cards.size(); i++) {
                query = query.l().e("id", ((CardModel)cards.get(i)).getId());
            }

            query.d().f().c();
        } else {
            realm.j0(CardDbModel.class);
        }
    }

    private static void writeCategories(J_2 realm, List categories) {
        // Same shape as writeCards: an empty list takes the else branch because the query needs
        // element 0.
        if (categories.size() > 0) {
            // insert
            U_2 dbCategories = ModelMapper.toCategoryDbList(categories);
            realm.v0(dbCategories);

            // remove unexisting
            RealmQuery query = realm.z0(CategoryDbModel.class).k()
                    .a().e("id", ((CategoryModel)categories.get(0)).getId());

            for (int i = 1; i < categories.size(); i++) {
                query = query.l().e("id", ((CategoryModel)categories.get(i)).getId());
            }

            query.d().f().c();
        } else {
            realm.j0(CategoryDbModel.class);
        }
    }


    private static void writeCities(J_2 realm, List cities) {
        // There is no empty-list branch here; the list is passed to CityList as given.
        realm.j0(CityList.class);
        realm.u0(new CityList(cities));
    }

    private static void writeLocationTerms(J_2 realm, List locationTerms) {
        // Same two steps as writeCities, applied to location terms.
        realm.j0(LocationTermsRealm.class);
        realm.u0(new LocationTermsRealm(locationTerms));
    }

    private static void writePlaces(J_2 realm, List places) {
        // Same shape as writeCards, keyed by place id.
        if (places.size() > 0) {
            // insert
            U_2 dbPlaces = ModelMapper.toPlaceDbList(places);
            realm.v0(dbPlaces);

            // remove unexisting
            RealmQuery query = realm.z0(PlaceDbModel.class).k()
                    .a().e("id", ((PlaceModel)places.get(0)).getId());

            for (int i = 1; i < places.size(); i++) {
                query = query.l().e("id", ((PlaceModel)places.get(i)).getId());
            }

            query.d().f().c();
        } else {
            realm.j0(PlaceDbModel.class);
        }
    }

    private static void writeServices(J_2 realm, List services) {
        // Same shape as writeCards, keyed by service id.
        if (services.size() > 0) {
            // insert
            U_2 dbServices = ModelMapper.toServiceDbList(services);
            realm.v0(dbServices);

            // remove unexisting
            RealmQuery query = realm.z0(ServiceDbModel.class).k()
                    .a().e("id", ((ServiceModel)services.get(0)).getId());

            for (int i = 1; i < services.size(); i++) {
                query = query.l().e("id", ((ServiceModel)services.get(i)).getId());
            }

            query.d().f().c();
        } else {
            realm.j0(ServiceDbModel.class);
        }
    }
}
