/*
 * Runs the map screen as the view side of MapPresenter. Presenter calls are forwarded to the
 * shared map service from GmsServices, while a radius sheet added in onViewReady drives the search
 * area. Each radius or saved-place choice from the sheet updates the shared SearchFilters
 * location, draws or clears the circle on the map, and ends in presenter.setRadius, which
 * refilters and redraws the place markers. Saved places come from SavedPlacesStore, and any add,
 * edit or delete reloads both the sheet's list and the saved-place markers.
 */
package com.norrarex.app2.ui.fragment.home.map;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.norrarex.app2.R;
import com.norrarex.app2.model.PlaceModel;
import com.norrarex.app2.model.SavedPlace;
import com.norrarex.app2.model.SavedPlacesStore;
import com.norrarex.app2.model.SearchFilters;
import com.norrarex.app2.ui.fragment.map_info_window.MapInfoWindowFragment;

import app.ui.base.BaseFragment;
import contract.MapView;
import app.place.dialog.PlaceEditDialog;
import app.place.dialog.PlaceListDialog;
import models.MapMarker;
import radius.RadiusSheet;
import app.events.DistanceSettings;
import app.styleable.GmsServices;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends BaseFragment<MapPresenter> implements MapView {

    /**
     * Bound by MapFragment_ViewBinding, which also clears it on unbind, so it can be null outside
     * the bound view's life.
     */
    @BindView(2131362353)
    protected ProgressBar progressBar;


    /**
     * Assigned only in addRadiusSheet, so every method and listener that uses it relies on
     * onViewReady having run first.
     */
    private RadiusSheet radiusSheet;

    // The add and edit dialogs both store the place, then reload the sheet's list and the markers.
    private final PlaceEditDialog.PlaceEditListener savedPlaceEditListener = new PlaceEditDialog.PlaceEditListener() {
        @Override
        public void onSave(SavedPlace place) {
            SavedPlacesStore.savePlace(getContext(), place);
            radiusSheet.refreshPlaces();
            refreshSavedPlaces();
        }

        @Override
        public void onDelete(SavedPlace place) {
            SavedPlacesStore.removeSavedPlace(getContext(), place.id);
            radiusSheet.refreshPlaces();
            refreshSavedPlaces();
        }
    };

    @Override
    public void onLocationChanged(Location location) {
        // The presenter stores only the first fix as the search location, so a saved place chosen
        // later is not overwritten, while the map's own location marker follows every fix.
        presenter.updateLocation(location);
    }

    @Override
    public void showPlaceInfo(PlaceModel model) {
        // Skips the push when the activity is gone or closing, since a marker tap reported by the
        // map can arrive while the activity is being torn down.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
            return;
        getMainActivity().pushFragmentWithFadeAnim(
                MapInfoWindowFragment.newInstance(model));
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // A list the presenter replays before the views are bound has no bar to change.
        if (progressBar == null) return;
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateRadius(Float radiusM) {
        // The presenter reports meters and the sheet takes kilometers, so 1500 becomes 1.5.
        radiusSheet.setRadiusKm(radiusM / 1000);
    }

    @Override
    public void setMarkersVisible(boolean visible) {
        GmsServices.getMapService().setMarkersVisible(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each new view registers this fragment again with the shared map service.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        GmsServices.getMapService().registerMapView(this);
        return v;
    }

    @Override
    public void onLocationReady() {
        GmsServices.getMapService().enableMyLocation();
    }

    @Override
    public void showPlacesOnMap(boolean fitBounds, boolean placePreviousMarkers) {
        GmsServices.getMapService().showPlacesOnMap(fitBounds, placePreviousMarkers);
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from the map service, not from this fragment.
        return GmsServices.getMapService().getLayoutId();
    }

    @Override
    protected String getScreenName() {
        return "MapScreen";
    }

    @Override
    protected void onViewReady() {
        addRadiusSheet();
    }

    @Override
    public void loadData() {

    }

    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

    public void addRadiusSheet() {
        // Every sheet callback that changes the radius converts kilometers to meters and treats
        // zero as no limit: the circle is cleared and setRadius gets limit false.
        radiusSheet = RadiusSheet.newInstance(new RadiusSheet.Listener() {
            @Override
            public void onOpenSavedPlaces() {
                PlaceListDialog dialog = PlaceListDialog.newInstance();
                dialog.setListener(new PlaceListDialog.PlaceListListener() {
                    @Override
                    public void onPlacesChanged() {
                        radiusSheet.refreshPlaces();
                        refreshSavedPlaces();
                    }

                    @Override
                    public void onPlaceChosen(SavedPlace place) {
                        PlaceEditDialog ped = PlaceEditDialog.newInstance(place);
                        ped.setListener(savedPlaceEditListener);
                        ped.show(getFragmentManager(), "edit_saved_place");
                    }
                });
                dialog.show(getFragmentManager(), "saved_places_list");
            }

            @Override
            public void onRadiusSelected(float distanceKm) {
                // Uses the last device fix, not a saved place. With no fix yet the choice is
                // ignored, and nothing on the map or in the filters changes.
                Location userLoc = GmsServices.getLocationService().getLastLocation();
                if (userLoc != null) {
                    // For example, 2.5 km gives 2500 m, drawn as a circle around the fix, followed
                    // by setRadius(2500, true); 0 km clears the circle and calls setRadius(0,
                    // false).
                    float radiusMeters = distanceKm * 1000f;
                    SearchFilters.getInstance().userLocation = userLoc;
                    GmsServices.getMapService()
                            .moveCamera(userLoc.getLatitude(), userLoc.getLongitude());
                    if (distanceKm > 0) {
                        GmsServices.getMapService().drawRadius(
                                getContext(),
                                userLoc.getLatitude(), userLoc.getLongitude(),
                                radiusMeters, R.color.colorPrimaryDark);
                    } else {
                        GmsServices.getMapService().clearRadius();
                    }
                    presenter.setRadius(radiusMeters, distanceKm != 0);
                }
            }

            @Override
            public void onSavedPlaceSelected(SavedPlace place, float distanceKm) {
                GmsServices.getMapService().moveCamera(place.latitude, place.longitude);
                Location l = new Location("manual"); // set the app location as the saved place
                l.setLatitude(place.latitude);
                l.setLongitude(place.longitude);
                // Stored in both SearchFilters and DistanceSettings, so radius drags and later
                // distance filtering measure from the saved place instead of the device fix.
                SearchFilters.getInstance().userLocation = l;
                DistanceSettings.getInstance().setUserLocation(l);
                float radiusMeters = distanceKm * 1000;
                if (distanceKm > 0) {
                    GmsServices.getMapService().drawRadius(
                            getContext(),
                            l.getLatitude(), l.getLongitude(),
                            radiusMeters, R.color.colorPrimaryDark);
                } else {
                    GmsServices.getMapService().clearRadius();
                }
                presenter.setRadius(radiusMeters, distanceKm != 0);
            }

            @Override
            public void onAddPlaceRequested() {
                // Opened with no place, unlike the edit path in onOpenSavedPlaces, and it shares
                // the same listener, so a new place is stored and shown the same way as an edited
                // one.
                PlaceEditDialog ped = PlaceEditDialog.newInstance();
                ped.setListener(savedPlaceEditListener);
                ped.show(getFragmentManager(), "saved_place_dialog");
            }

            @Override
            public void onRadiusChanging(float distanceKm) {
                float radiusMeters = distanceKm * 1000f;
                // Centers on SearchFilters.userLocation rather than the last device fix, so while
                // dragging, the circle stays on whatever center was last chosen, including a saved
                // place. With no center stored, the drag has no effect.
                Location userLoc = SearchFilters.getInstance().userLocation;
                if (userLoc != null) {
                    if (radiusMeters > 0) {
                        GmsServices.getMapService().drawRadius(
                                getContext(),
                                userLoc.getLatitude(), userLoc.getLongitude(),
                                radiusMeters, R.color.colorPrimaryDark);
                    } else {
                        GmsServices.getMapService().clearRadius();
                    }
                    presenter.setRadius(radiusMeters, distanceKm != 0);
                }
            }

        });
        // The sheet is a child fragment placed in the map_list container, so it is managed by this
        // fragment's child fragment manager.
        getChildFragmentManager().beginTransaction().add(R.id.map_list, radiusSheet).commit();
    }

    @Override
    protected MapPresenter createPresenter() {
        return new MapPresenter(this);
    }

    @Override
    public void refreshSavedPlaces() {
        List<SavedPlace> saved = SavedPlacesStore.getSavedPlaces(requireContext());
        List<MapMarker> withCoords = new ArrayList<>();
        for (SavedPlace p : saved) {
            // A place at exactly 0,0 is taken as having no coordinates and gets no marker; one at
            // 0, 12.5 is still kept, because only both being zero excludes it.
            if (p.latitude != 0 || p.longitude != 0) {
                withCoords.add(new MapMarker(p.id, p.latitude, p.longitude, p.tag, p.iconType, p.colorIndex));
            }
        }
        // The whole saved-place marker set is handed over on each call, rebuilt from the stored
        // places.
        GmsServices.getMapService().setSavedPlaces(getContext(), withCoords);
    }

    public void reloadPlaces() {
        // Fetches only until the first list has arrived; after that the presenter ignores this
        // call.
        presenter.loadPlaces();
    }
}
