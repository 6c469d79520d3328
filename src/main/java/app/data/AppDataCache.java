/*
 * Process-wide in-memory cache of configuration lists, places and user data, backed by
 * RealmManager. The setters replace a cached list and queue an asynchronous database write. The
 * load methods read the database and replace the cached lists before invoking the callback.
 * Lookups by id scan the cached lists and return an empty string when nothing matches, which is
 * also the result before any load or set, since the lists start empty.
 */
package app.data;

import com.norrarex.app2.model.CardModel;
import com.norrarex.app2.model.CategoryModel;
import com.norrarex.app2.model.ConfigurationModel;
import com.norrarex.app2.model.ServiceModel;
import com.norrarex.app2.networking.response_model.UserDataResponseModel;

import java.util.ArrayList;
import java.util.List;

public class AppDataCache {
    private List places;
    private List services;
    private List categories;
    private List cards;
    private List cities;
    private List locationTerms;

    private UserDataResponseModel userData;

    private static AppDataCache instance;

    /**
     * Creates the single instance on the first call; every caller then shares its lists.
     */
    public static AppDataCache getInstance() {
        if (instance == null) {
            instance = new AppDataCache();
        }

        return instance;
    }

    private AppDataCache() {
        places = new ArrayList();
        services = new ArrayList();
        categories = new ArrayList();
        cards = new ArrayList();
        cities = new ArrayList();
        locationTerms = new ArrayList();
    }

    /**
     * Mutates the given list in place, and only when it contains "Budapest". Each location term
     * that starts with "Budapest", is not exactly "Budapest" and is not already in the list is
     * appended. For terms ["Budapest", "Budapest XI"] and list ["Budapest"], the list becomes
     * ["Budapest", "Budapest XI"].
     */
    public void addBudapestDistricts(List list) {
        if (list.contains("Budapest")) {
            List<String> locations = getLocationTerms();
            for (String location : locations) {
                if (location.startsWith("Budapest") && !location.equals("Budapest") && !list.contains(location)) {
                    list.add(location);
                }
            }
        }
    }

    public List getCards() {
        return cards;
    }

    /**
     * Each element is cast to CardModel, and the first card with a matching id gives the symbol.
     */
    public String getCardSymbol(int id) {
        if (cards != null) {
            for (Object obj : cards) {
                CardModel card = (CardModel) obj;

                if (card.getId() == id) {
                    return card.getSymbol();
                }
            }
        }
        return "";
    }

    public String getCategoryName(int id) {
        if (categories != null) {
            for (Object obj : categories) {
                CategoryModel category = (CategoryModel) obj;

                if (category.getId() == id) {
                    return category.getName();
                }
            }
        }
        return "";
    }

    public List getLocationTerms() {
        return locationTerms;
    }

    public List getPlaces() {
        return places;
    }

    public String getServiceName(int id) {
        if (services != null) {
            for (Object obj : services) {
                ServiceModel service = (ServiceModel) obj;

                if (service.getId() == id) {
                    return service.getName();
                }
            }
        }

        return "";
    }

    public UserDataResponseModel getUserData() {
        return userData;
    }

    /**
     * Replaces the cached lists before the callback runs, so the callback sees the new values.
     */
    public void loadConfiguration(Callback<ConfigurationModel> callback) {
        // RealmManager.readConfiguration runs this lambda inside its transaction on the calling
        // thread, so the outer callback also runs before loadConfiguration returns. If reading
        // throws, the exception is printed, and neither the cache nor the callback is reached.
        RealmManager.readConfiguration(result -> {
            ConfigurationModel configuration = (ConfigurationModel) result;
            services = configuration.getServiceModelList();
            categories = configuration.getServiceCategoryModelList();
            cards = configuration.getCardModelList();
            cities = configuration.getCities();
            locationTerms = configuration.getLocationTerms();
            callback.onResult(configuration);
        });
    }

    public void loadPlaces(Callback<List> callback) {
        // The places arrive sorted by name, and the cache keeps that same list object and hands it
        // to the callback.
        RealmManager.loadPlaces(places -> {
            this.places = (List) places;
            callback.onResult(places);
        });
    }

    public void setUserData(UserDataResponseModel userdata) {
        this.userData = userdata;
    }

    /**
     * The cache changes at once, but the database write runs later through RealmManager's
     * asynchronous transaction. A readConfiguration issued right after this call may therefore
     * still see the old rows.
     */
    public void setConfiguration(ConfigurationModel configuration) {
        services = configuration.getServiceModelList();
        categories = configuration.getServiceCategoryModelList();
        cards = configuration.getCardModelList();
        cities = configuration.getCities();
        locationTerms = configuration.getLocationTerms();

        RealmManager.saveConfiguration(configuration);
    }

    /**
     * Every element must be a PlaceModel, because the write path casts each one.
     */
    public void setPlaces(List places) {
        this.places = places;
        RealmManager.savePlaces(places);
    }
}
