/*
 * Holds the map screen's place list and decides which markers the view shows. The constructor
 * hooks map events on the shared map service, and onViewCreated seeds the list from AppDataCache
 * once and subscribes to the location, permission, place-list and distance streams. Lists arrive
 * from PlaceRepository after loadPlaces fetches or falls back to the cache, or from
 * DistanceSettings results. hasRadius, set by either radius path, decides whether a new list
 * replaces the shown one or only refreshes it. Every view call goes through a MapView cast of the
 * base view.
 */
package com.norrarex.app2.ui.fragment.home.map;

import android.location.Location;

import com.norrarex.app2.model.PlaceModel;
import com.norrarex.app2.model.SearchFilters;
import com.norrarex.app2.networking.ApiCalls;
import com.norrarex.app2.networking.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.Presenter;
import contract.MapView;
import app.data.AppDataCache;
import app.data.PlaceFilter;
import com.norrarex.gms.MapController;
import app.events.DistanceSettings;
import events.LocationBus;
import repo.PlaceRepository;
import app.styleable.GmsServices;

class MapPresenter extends Presenter {

    /**
     * Set on the first list from PlaceRepository; from then on loadPlaces does nothing.
     */
    private boolean fetched = false;
    /**
     * Becomes true on the first radius choice or filtered result and is never cleared here.
     */
    private boolean hasRadius;
    /**
     * Holds the current PlaceModel items, used to find a clicked marker and to redraw markers.
     */
    private List places;
    /**
     * False until the first place list is applied, so only that first list turns markers visible.
     */
    private boolean initialized;

    private final SearchFilters searchFilters = SearchFilters.getInstance();
    private final PlaceFilter placeFilter = PlaceFilter.getInstance();

    MapPresenter(MapView v) {
        super(v);
        GmsServices.getMapService().setMapListener(
                new MapController.Listener() {
                    @Override
                    public void onMapReady() {
                        GmsServices.getMapService().attachContext(v.getActivity());
                        if (GmsServices.getLocationService().hasLocationPermission(v.getActivity())) {
                            v.onLocationReady();
                        }
                        // Without a radius the map starts with markers hidden; with one, the
                        // places are shown and fitted.
                        if (hasRadius) {
                            v.showPlacesOnMap(true, false);
                        } else {
                            v.setMarkersVisible(false);
                        }
                        v.refreshSavedPlaces();
                    }

                    @Override
                    public void onMarkerClick(int id) {
                        // Linear search by id: the first matching place opens, and an unknown id
                        // does nothing.
                        for (PlaceModel p : (List<PlaceModel>) places) {
                            if (p.getId() == id) {
                                v.showPlaceInfo(p);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onMapRefresh() {
                        for (PlaceModel p : (List<PlaceModel>) places) {
                            GmsServices.getMapService().addMarker(
                                    p.getLatitude(), p.getLongitude(), p.getId());
                        }
                    }
                });
    }

    @Override
    protected void onViewCreated() {
        // Seeded from the cache only when this presenter has no list yet, so a recreated view
        // keeps the current one.
        if (places == null) {
            places = new ArrayList<PlaceModel>();
            places.addAll(AppDataCache.getInstance().getPlaces());
        }
        subscribeMapReady();
        subscribeLocation();
        subscribeFilteredList();
        subscribePlaceList();
        subscribeRadius();
    }

    public void setRadius(float radiusM, boolean limit) {
        // The distance is stored in meters in the shared SearchFilters before filtering, and limit
        // is passed through as the first showPlacesOnMap argument.
        searchFilters.distance = radiusM;
        hasRadius = true;
        showPlaces(placeFilter.getFilteredPlaces(), limit, true);
    }

    public void loadPlaces() {
        // Both branches end by publishing into PlaceRepository, whose subscriber sets fetched and
        // hides the progress bar again.
        if (!fetched) {
            ((MapView) view).setProgressVisible(true);
            NetworkUtils.executeIfConnectedOrElse(
                    view,
                    () -> fetchPlaces(),
                    () -> loadCachedPlaces());
        }
    }

    public void updateLocation(Location l) {
        // Only the first fix becomes the search center, so a saved place set by the fragment is
        // not replaced by later fixes.
        if (searchFilters.userLocation == null) {
            searchFilters.userLocation = l;
        }
        GmsServices.getMapService().updateUserLocation(l);

    }

    final void loadCachedPlaces() {
        // The loaded list is published like a network result, so the same subscriber handles both.
        AppDataCache.getInstance().loadPlaces(places -> PlaceRepository.getInstance().publish(places));
    }

    private void fetchPlaces() {
        ApiCalls.getPlaceList(((MapView) view).getActivity(), new PlacesCallback(this));
    }

    private void subscribeMapReady() {
        addDisposable(
                LocationBus.getInstance()
                        .permissionChanges()
                        .subscribe(ready -> {
                            if (ready) {
                                ((MapView) view).onLocationReady();
                            }
                        })
        );
    }

    private void subscribeLocation() {
        addDisposable(
                LocationBus.getInstance()
                        .locationUpdates()
                        .subscribe(l -> ((MapView) view).onLocationChanged(l))
        );
    }

    private void subscribePlaceList() {
        addDisposable(
                PlaceRepository.getInstance()
                        .placeListChanges()
                        .subscribe(placeList -> {
                            fetched = true;
                            MapView view = ((MapView) this.view);
                            view.setProgressVisible(false);
                            if (!hasRadius) {
                                // !initialized is true only for the first list, so markers are
                                // made visible then and hidden for later lists.
                                updatePlaces(placeList, !initialized);
                                initialized = true;
                            } else {
                                // keep only the fresh entries of places already shown
                                List filtered = new ArrayList<PlaceModel>();
                                List all = new ArrayList<PlaceModel>();
                                all.addAll(placeList);
                                // For example, with shown ids 3 and 7 and a new list of 7 and 9,
                                // the result is the new entry for 7 only; ids new to the list are
                                // not added.
                                for (PlaceModel pm : (List<PlaceModel>) places) {
                                    for (PlaceModel p2 : (List<PlaceModel>) all) {
                                        if (pm.getId() == p2.getId()) {
                                            filtered.add(p2);
                                            break;
                                        }
                                    }
                                }
                                updatePlaces(filtered, !initialized);
                                initialized = true;
                            }
                        })
        );
    }

    private void subscribeFilteredList() {
        addDisposable(
                DistanceSettings.getInstance()
                        .getResults()
                        .subscribe(l -> {
                            // A filtered result counts as a radius choice, so later repository
                            // lists are only matched against it.
                            hasRadius = true;
                            showPlaces(l, true, true);
                        })
        );
    }

    private void subscribeRadius() {
        addDisposable(
                DistanceSettings.getInstance().getDistance().subscribe(radius -> {
                    ((MapView) view).updateRadius(radius);
                }));
    }


    private void updatePlaces(List listPlaces, boolean limit) {
        // A null list keeps the current places and only changes marker visibility.
        if (listPlaces != null) {
            places.clear();
            places.addAll(listPlaces);
        }
        ((MapView) view).setMarkersVisible(limit);
    }

    private void showPlaces(List listPlaces, boolean limit, boolean animate) {
        if (listPlaces != null) {
            places.clear();
            places.addAll(listPlaces);
        }
        ((MapView) view).showPlacesOnMap(limit, animate);
    }
}
