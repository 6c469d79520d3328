/*
 * Singleton gateway to the local Realm database described by the configuration built in the
 * constructor. init must run before any read or save method, because all of them dereference the
 * instance field. Reads open a Realm on the calling thread, map the results through ModelMapper
 * and close the Realm in finally. Writes go through runTransaction, which obtains a Realm
 * asynchronously and runs the transaction there. The write helpers sync a table to the given list:
 * every item is inserted or updated, then rows whose id is not in the list are deleted.
 */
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

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import app.db.LocationTermsRealm;

public class RealmManager {
    private final RealmConfiguration configuration;
    private static RealmManager instance;

    /**
     * Realm.init must come before the configuration is built. With schema version 1 and
     * deleteRealmIfMigrationNeeded, a schema change that has no migration wipes the stored data
     * instead of failing to open.
     */
    private RealmManager(Context context) {
        Realm.init(context);
        String realmName = "aycm";
        configuration = new RealmConfiguration.Builder().name(realmName).schemaVersion(1L).deleteRealmIfMigrationNeeded().build();
    }

    /**
     * getInstanceAsync hands the Realm to onSuccess later, so the transaction runs after this
     * method returns. The Realm is closed even when the transaction throws.
     */
    private void runTransaction(Realm.Transaction transaction) {
        Realm.getInstanceAsync(configuration, new Realm.Callback() {
            @Override
            public void onSuccess(Realm object) {
                execute(object);
            }

            public void execute(Realm realm) {
                try {
                    realm.executeTransaction(transaction);
                } finally {
                    realm.close();
                }
            }
        });
    }

    /**
     * Categories come back sorted by name as mapped copies, which remain usable after the Realm is
     * closed.
     */
    public static List getCategories() {
        Realm realm = null;
        try {
            realm = instance.openRealm();
            return ModelMapper.toCategoryModels(realm.where(CategoryDbModel.class).sort("name", Sort.ASCENDING).findAll());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Reads inside executeTransaction on the calling thread and calls the callback inside it,
     * before the Realm closes. Cities and location terms fall back to empty lists when their
     * single holder row is missing. Any exception, including one thrown by the callback, is
     * printed and swallowed, so the callback may never run.
     */
    static void readConfiguration(Callback callback) {
        Realm instanceRealm = null;
        try {
            instanceRealm = RealmManager.instance.openRealm();
            instanceRealm.executeTransaction(realm -> {
                ConfigurationModel configuration = new ConfigurationModel();

                configuration.setServiceCategoryModelList(ModelMapper.toCategoryModels(realm.where(CategoryDbModel.class).sort("name", Sort.ASCENDING).findAll()));

                // set cities
                CityList cityList = realm.where(CityList.class).findFirst();
                if (cityList == null) {
                    configuration.setCities(new ArrayList());
                } else {
                    configuration.setCities(ModelMapper.toStringList(cityList.getCities()));
                }

                // set location terms
                LocationTermsRealm locationTerms = realm.where(LocationTermsRealm.class).findFirst();
                if (locationTerms == null) {
                    configuration.setLocationTerms(new ArrayList());
                } else {
                    configuration.setLocationTerms(ModelMapper.toStringList(locationTerms.getLocationTerms()));
                }

                // set cards
                configuration.setCardModelList(ModelMapper.toCardModels(realm.where(CardDbModel.class).findAll()));

                // set services
                configuration.setServiceModelList(ModelMapper.toServiceModels(realm.where(ServiceDbModel.class).findAll()));

                callback.onResult(configuration);
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (instanceRealm != null) {
                instanceRealm.close();
            }
        }
    }

    /**
     * Returns null when no stored place has this id.
     */
    public static PlaceModel getPlaceById(int id) {
        Realm realm = null;

        try {
            realm = instance.openRealm();
            PlaceDbModel placeDbModel = realm.where(PlaceDbModel.class)
                    .equalTo("id", id)
                    .findFirst();

            if (placeDbModel != null) {
                return ModelMapper.toPlaceModel(placeDbModel);
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return null;
    }

    /**
     * Hands the callback the places sorted by name, inside the transaction. Exceptions are printed
     * and swallowed, as in readConfiguration.
     */
    public static void loadPlaces(Callback<List<PlaceModel>> callback) {
        Realm instanceRealm = null;
        try {
            instanceRealm = RealmManager.instance.openRealm();
            instanceRealm.executeTransaction(realm -> {
                callback.onResult(ModelMapper.toPlaceModels(realm.where(PlaceDbModel.class).sort("name", Sort.ASCENDING).findAll()));
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (instanceRealm != null) {
                instanceRealm.close();
            }
        }
    }

    private Realm openRealm() {
        return Realm.getInstance(configuration);
    }

    /**
     * Returns an empty string when no stored service has this id.
     */
    public static String getServiceNameById(int id) {
        Realm realm = null;

        try {
            realm = instance.openRealm();
            ServiceDbModel serviceDb = realm.where(ServiceDbModel.class)
                    .equalTo("id", id)
                    .findFirst();

            if (serviceDb != null) {
                return ModelMapper.toServiceModel(serviceDb).getName();
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return "";
    }

    /**
     * Builds an OR group over the category ids, so [2, 5] matches services whose
     * serviceCategoryIds contain 2 or 5. An empty list skips the group and returns every service.
     * The elements must be Integers, or the cast throws.
     */
    public static List getServices(List serviceCategories, boolean sort) {
        Realm realm = null;

        try {
            realm = instance.openRealm();
            RealmQuery query = realm.where(ServiceDbModel.class);

            if (serviceCategories.size() > 0) {
                RealmQuery group = query.beginGroup()
                        .equalTo("serviceCategoryIds.value", (Integer)serviceCategories.get(0));

                for (int i = 1; i < serviceCategories.size(); i++) {
                    group = group.or()
                            .equalTo("serviceCategoryIds.value", (Integer) serviceCategories.get(i));
                }
                query = group.endGroup();
            }

            return ModelMapper.toServiceModels(sort ? query.sort("name", Sort.ASCENDING).findAll() : query.findAll());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public static boolean hasData() {
        Realm realm = null;

        try {
            realm = instance.openRealm();
            // True only when isEmpty() reports false.
            if (!realm.isEmpty()) {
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
     * synchronized, so concurrent first calls create only one instance; later calls keep the
     * configuration from the first Context.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new RealmManager(context);
        }
    }

    /**
     * All five tables are written in one transaction, in this order. Because executeTransaction
     * cancels on an exception, a failure in any writer leaves all five unchanged.
     */
    static void saveConfiguration(ConfigurationModel configuration) {
        instance.runTransaction(realm -> {
            writeCategories(realm, configuration.getServiceCategoryModelList());
            writeServices(realm, configuration.getServiceModelList());
            writeCards(realm, configuration.getCardModelList());
            writeCities(realm, configuration.getCities());
            writeLocationTerms(realm, configuration.getLocationTerms());
        });
    }

    static void savePlaces(List places) {
        instance.runTransaction(realm -> writePlaces(realm, places));
    }

    /**
     * With stored ids 1, 2 and 3 and new cards 2 and 4, insertOrUpdate writes 2 and 4. The query
     * NOT (id == 2 OR id == 4) then deletes 1 and 3. An empty list skips the query and clears the
     * table.
     */
    private static void writeCards(Realm realm, List cards) {
        if (cards.size() > 0) {
            // insert
            RealmList dbCards = ModelMapper.toRealmCardList(cards);
            realm.insertOrUpdate(dbCards);

            // remove unexisting
            RealmQuery query = realm.where(CardDbModel.class).not()
                    .beginGroup().equalTo("id", ((CardModel)cards.get(0)).getId());

            // Adds one term per remaining card, joined through or(), so the query grows with the
            // list.
            for (int i = 1; i < cards.size(); i++) {
                query = query.or().equalTo("id", ((CardModel)cards.get(i)).getId());
            }

            query.endGroup().findAll().deleteAllFromRealm();
        } else {
            realm.delete(CardDbModel.class);
        }
    }

    /**
     * Same insert-then-prune sync as writeCards, keyed by category id.
     */
    private static void writeCategories(Realm realm, List categories) {
        if (categories.size() > 0) {
            // insert
            RealmList dbCategories = ModelMapper.toCategoryDbList(categories);
            realm.insertOrUpdate(dbCategories);

            // remove unexisting
            RealmQuery query = realm.where(CategoryDbModel.class).not()
                    .beginGroup().equalTo("id", ((CategoryModel)categories.get(0)).getId());

            for (int i = 1; i < categories.size(); i++) {
                query = query.or().equalTo("id", ((CategoryModel)categories.get(i)).getId());
            }

            query.endGroup().findAll().deleteAllFromRealm();
        } else {
            realm.delete(CategoryDbModel.class);
        }
    }


    /**
     * Cities live in a single CityList row that is replaced whole; readConfiguration reads it back
     * with findFirst.
     */
    private static void writeCities(Realm realm, List cities) {
        realm.delete(CityList.class);
        realm.insert(new CityList(cities));
    }

    /**
     * Location terms are likewise kept in one LocationTermsRealm row that is replaced whole on
     * each save.
     */
    private static void writeLocationTerms(Realm realm, List locationTerms) {
        realm.delete(LocationTermsRealm.class);
        realm.insert(new LocationTermsRealm(locationTerms));
    }

    /**
     * Same sync as writeCards, keyed by place id. toPlaceDbList also converts nested lists, so a
     * place with null location terms throws and cancels the transaction.
     */
    private static void writePlaces(Realm realm, List places) {
        if (places.size() > 0) {
            // insert
            RealmList dbPlaces = ModelMapper.toPlaceDbList(places);
            realm.insertOrUpdate(dbPlaces);

            // remove unexisting
            RealmQuery query = realm.where(PlaceDbModel.class).not()
                    .beginGroup().equalTo("id", ((PlaceModel)places.get(0)).getId());

            for (int i = 1; i < places.size(); i++) {
                query = query.or().equalTo("id", ((PlaceModel)places.get(i)).getId());
            }

            query.endGroup().findAll().deleteAllFromRealm();
        } else {
            realm.delete(PlaceDbModel.class);
        }
    }

    /**
     * Same insert-then-prune sync as writeCards, keyed by service id.
     */
    private static void writeServices(Realm realm, List services) {
        if (services.size() > 0) {
            // insert
            RealmList dbServices = ModelMapper.toServiceDbList(services);
            realm.insertOrUpdate(dbServices);

            // remove unexisting
            RealmQuery query = realm.where(ServiceDbModel.class).not()
                    .beginGroup().equalTo("id", ((ServiceModel)services.get(0)).getId());

            for (int i = 1; i < services.size(); i++) {
                query = query.or().equalTo("id", ((ServiceModel)services.get(i)).getId());
            }

            query.endGroup().findAll().deleteAllFromRealm();
        } else {
            realm.delete(ServiceDbModel.class);
        }
    }
}
