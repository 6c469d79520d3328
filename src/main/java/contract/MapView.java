/*
 * Contract the map screen implements for location updates, place info, marker display and
 * refreshing saved places.
 */
package contract;

import android.location.Location;

import com.norrarex.app2.model.PlaceModel;

import app.ui.base.BaseView;

/**
 * View calls made by MapPresenter and its map listener.
 */
public interface MapView extends BaseView {
    void onLocationChanged(Location location);

    void onLocationReady();

    void showPlaceInfo(PlaceModel model);

    void showPlacesOnMap(boolean fitBounds, boolean placePreviousMarkers);

    void setMarkersVisible(boolean visible);

    /**
     * Boxed Float, so null can be passed.
     */
    void updateRadius(Float radiusM);

    void refreshSavedPlaces();
}
