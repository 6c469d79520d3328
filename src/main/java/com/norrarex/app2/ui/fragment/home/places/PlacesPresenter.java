package com.norrarex.app2.ui.fragment.home.places;

import android.location.Location;

import app.data.AppDataCache;
import app.styleable.AppUtils;
import app.styleable.GmsServices;

import app.ui.base.Presenter;

import com.norrarex.app2.model.PlaceModel;
import com.norrarex.app2.model.SearchFilters;
import com.norrarex.app2.networking.ApiCalls;
import com.norrarex.app2.networking.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import app.events.DistanceSettings;
import events.LocationBus;
import repo.PlaceRepository;

import places.PlacesView;

/**
 * Keeps one mutable list of places. Place lists and search results replace its contents, and it is
 * shown sorted by name or by distance.
 */
class PlacesPresenter extends Presenter {

    private final SearchFilters searchFilters = SearchFilters.getInstance();
    private List places;
    private boolean loaded = false;
    private boolean sortByName;
    private boolean hasSearchResults;

    PlacesPresenter(PlacesView view) {
        super(view);
    }

    @Override
    protected void onViewCreated() {

        // Seeded from the cache only once; later onViewCreated calls keep the same list instance.
        if (places == null) {
            places = new ArrayList();
            places.addAll(AppDataCache.getInstance().getPlaces());
        }

        observeLocation();
        observeSearchResults();
        observePlaceList();
        observeSortOrder();
    }

    void showPlaces() {
        ((PlacesView) view).displayPlaces(places);
    }

    private void observePlaceList() {
        addDisposable(PlaceRepository.getInstance().placeListChanges()
                .subscribe(result -> {
                    // Any place list counts as loaded, which stops loadPlaces from
                    // requesting again, and it also hides the spinner.
                    loaded = true;
                    ((PlacesView) view).setProgressVisible(false);

                    // Until search results have arrived, each place list replaces everything.
                    if (!hasSearchResults) {
                        replacePlaces(result);
                    } else {
                        // Keep, in the current order, only the new entries whose ids are already listed
                        List serverPlaces = new ArrayList<>();
                        serverPlaces.addAll(result);

                        List synced = new ArrayList<>();
                        for (Object item : places) {
                            PlaceModel pm = ((PlaceModel) item);
                            for (Object nm : serverPlaces) {
                                PlaceModel pmn = (PlaceModel) nm;
                                if (pm.getId() == pmn.getId()) {
                                    synced.add(pmn);
                                    break;
                                }
                            }
                        }
                        replacePlaces(synced);
                    }

                }));
    }

    private void observeSearchResults() {
        addDisposable(DistanceSettings.getInstance().getResults()
                .subscribe(result -> {
                    // Set before replacing, so later place lists are matched against these
                    // results.
                    hasSearchResults = true;
                    replacePlaces(result);
                }));
    }

    private void observeLocation() {
        addDisposable(LocationBus.getInstance().locationUpdates()
                .subscribe(result -> {
                    // Only the first location is stored; later updates still trigger a re-sort.
                    if (searchFilters.userLocation == null) {
                        searchFilters.userLocation = result;
                    }
                    refreshDisplay();


                }));
    }

    private void observeSortOrder() {
        addDisposable(DistanceSettings.getInstance().sortByNameUpdates()
                .subscribe(result -> {
                    sortByName = result;
                    refreshDisplay();
                }));
    }

    private void refreshDisplay() {
        // True sorts by name. Distance order is used only when the flag is false and a last
        // location exists.
        if (sortByName) {
            sortAndShow(places);
        } else {
            Location userLocation = GmsServices.getLocationService().getLastLocation();
            if (userLocation != null) {
                sortByDistance(userLocation);
            } else {
                sortAndShow(places);
            }
        }
    }

    private void sortAndShow(List places) {
        // Sorts the passed list in place, by name and ignoring case.
        Collections.sort(places, (left, right)
                -> ((PlaceModel) left).getName().compareToIgnoreCase(((PlaceModel) right).getName()));

        ((PlacesView) view).displayPlaces(places);
    }

    private void sortByDistance(Location u) {
        // The TreeMap keys give ascending distance. Keys must be unique or one place would
        // overwrite another.
        TreeMap<Float, PlaceModel> pm = new TreeMap<>();
        for (Object o : places) {
            PlaceModel placeItem = (PlaceModel) o;

            float distance = AppUtils.distanceToPlace(u, placeItem);

            // nudge equal distances so every place keeps its own key
            while (pm.get(distance) != null) {
                // Example: three places at 120.0 get keys 120.0, 120.1 and 120.2. The nudged value
                // is also stored as the place's distance.
                distance += .1;
            }

            placeItem.setDistance(distance);
            pm.put(distance, placeItem);
        }

        // Only the shown list is in distance order; places itself keeps its previous order.
        List sorted = new ArrayList();
        for (float order : pm.keySet()) {
            sorted.add(pm.get(order));
        }
        ((PlacesView) view).displayPlaces(sorted);
    }

    private void fetchFromServer() {
        ApiCalls.getPlaceList(((PlacesView) view).getActivity(), new ResultCallback(this));
    }

    /**
     * Cached places go out through PlaceRepository, so observePlaceList handles them like any other
     * update.
     */
    final void loadOffline() {
        AppDataCache.getInstance().loadPlaces(result -> {
            PlaceRepository.getInstance().publish(result);
        });
    }

    private void replacePlaces(List updated) {
        // Clearing and refilling keeps the list instance that the view was given.
        places.clear();
        places.addAll(updated);
        refreshDisplay();
    }

    public void loadPlaces() {
        // Runs only while no place list has arrived; that event hides the spinner shown
        // here.
        if (!loaded) {
            ((PlacesView) view).setProgressVisible(true);
            // Without a connection, the cached places are used.
            NetworkUtils.executeIfConnectedOrElse(view, this::fetchFromServer, this::loadOffline);
        }
    }
}
