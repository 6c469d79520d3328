package services;

import android.content.Context;
import android.location.Location;

import androidx.fragment.app.Fragment;

import java.util.List;

import models.MapMarker;

/**
 * Base of the map client that GmsServices hands out (com.norrarex.gms.MapController).
 */
public abstract class MapService {

    protected Listener listener;
    /**
     * True while filtered places are shown; the camera then no longer follows the user.
     */
    protected boolean placesFocused;
    /**
     * Set once the camera has moved to the user's location.
     */
    protected boolean movedToUserLocation;

    public interface Listener {
        void onMapReady();

        void onMarkerClick(int id);

        /**
         * The places are about to be drawn again; the listener adds them with addMarker.
         */
        void onMapRefresh();
    }

    public void setMapListener(Listener listener) {
        this.listener = listener;
    }

    public abstract void addMarker(double latitude, double longitude, int id);

    public abstract void clearRadius();

    public abstract void attachContext(Context context);

    public abstract String getMapUrl(double latitude, double longitude);

    public abstract void enableMyLocation();

    public abstract int getLayoutId();

    public abstract void registerMapView(Fragment parentInstance);

    public abstract void drawRadius(Context context, double latitude, double longitude, double radius, int colorResId);

    public abstract void setSavedPlaces(Context context, List<MapMarker> markers);

    public abstract void moveCamera(double latitude, double longitude);

    public abstract void setMarkersVisible(boolean animate);

    public abstract void showPlacesOnMap(boolean fitCamera, boolean animate);

    public abstract void updateUserLocation(Location location);
}
