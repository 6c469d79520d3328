/*
 * Shows places on a Google Map. registerMapView requests the map, onMapReady stores it, and
 * attachContext then builds the cluster manager, its renderer, and the click and camera listeners.
 * Places come in through addMarker while resetItems calls the listener's onMapRefresh;
 * setMarkersVisible or showPlacesOnMap then load them into the cluster manager and move the
 * camera. A search circle, saved-place markers drawn directly on the map, and the last known
 * position are kept alongside.
 */
package com.norrarex.gms;

import services.MapService;
import models.MapMarker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Owns the map, the cluster manager and the search circle. Every method that needs the map returns
 * early until onMapReady() has supplied one.
 */
public class MapController extends MapService implements OnMapReadyCallback {

    /**
     * Fallback camera target that setMarkersVisible uses when no position has been recorded yet.
     */
    private static final LatLng BUDAPEST_CENTER = new LatLng(47.4983946, 19.0317102);
    private List<PlaceClusterItem> items;
    /**
     * Positions already used in the current item list, compared by exact coordinate equality, so
     * that addMarker can nudge duplicates apart.
     */
    private Set<LatLng> drawnPlaces = new HashSet<>();
    /**
     * These markers are added straight to the map, outside the cluster manager, so clustering and
     * clearItems never touch them.
     */
    private final List<Marker> savedPlaceMarkers = new ArrayList<>();
    private ClusterManager clusterManager;
    private ClusterRenderer clusterRenderer;
    private GoogleMap map;
    private Circle circle;
    /**
     * Last position set by moveCamera or updateUserLocation; it stays null until one of them runs.
     */
    private LatLng lastLatLng;
    /**
     * True only after the current map has finished loading. It guards the bounds-based camera
     * moves in fitCameraToItems.
     */
    private boolean mapLoaded;

    private int clusterIconResId;
    /**
     * latitude, longitude and radius (in meters) hold the last circle from drawRadius, which
     * fitBoundsToCircle reads back.
     */
    private double latitude;
    private double longitude;
    private double radius;

    public MapController(int clusterIconResId) {
        this.items = new ArrayList<>();
        this.clusterIconResId = clusterIconResId;
    }

    /**
     * The list is replaced before the listener runs, so places added during onMapRefresh end
     * up in the returned list.
     */
    private List<PlaceClusterItem> resetItems() {
        items = new ArrayList<>();
        drawnPlaces = new HashSet<>();
        if (listener != null) {
            listener.onMapRefresh();
        }
        return items;
    }

    /**
     * Inflates the marker layout, sets the icon, and tints the background with the marker's color.
     * It then measures, lays out and draws the view into a bitmap of its natural size.
     */
    private BitmapDescriptor createMarkerIcon(Context context, MapMarker marker) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.markerLayout, null);
        View markerBackground = view.findViewById(ViewIds.markerBackground);

        ImageView markerIcon = view.findViewById(ViewIds.markerIcon);
        markerIcon.setImageResource(marker.iconResId);

        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views that share the same background.
        DrawableCompat.setTint(markerBackground.getBackground().mutate(), ContextCompat.getColor(context, marker.colorResId));

        // UNSPECIFIED lets the view take its wrap-content size. Layout must follow before draw, or
        // the children are not positioned.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Fits the camera to a box that encloses the circle stored by drawRadius.
     */
    private void fitBoundsToCircle() {
        if (this.map == null) {
            return;
        }

        // Meters per degree of latitude
        double metersPerDegreeLatitude = 111320d;

        // Example for 1000 m at latitude 60: a degree of longitude is 111320 × 0.5 = 55660 m. The
        // box therefore extends about 0.00898° north and south and about 0.01797° east and west.
        double radDist = this.radius;
        double latitude = this.latitude;
        double longitude = this.longitude;

        // Meters per degree of longitude at this latitude
        double metersPerDegreeLongitude = metersPerDegreeLatitude * Math.cos(Math.toRadians(latitude));

        // Half of the box size in degrees
        double latitudeBoxSizeInDeg = radDist / metersPerDegreeLatitude;
        double longitudeBoxSizeInDeg = radDist / metersPerDegreeLongitude;

        double northLat = latitude + latitudeBoxSizeInDeg;
        double southLat = latitude - latitudeBoxSizeInDeg;

        double eastLng = longitude + longitudeBoxSizeInDeg;
        double westLng = longitude - longitudeBoxSizeInDeg;

        // Define the points that make up the rectangle
        LatLng northEast = new LatLng(northLat, eastLng);
        LatLng southWest = new LatLng(southLat, westLng);

        LatLngBounds bounds = new LatLngBounds(southWest, northEast);
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 40));
    }

    @SuppressLint("CheckResult")
    private void moveCamera(LatLng latLng, boolean animate) {
        if (animate) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
        }
        clusterManager.cluster();
    }

    @SuppressLint("CheckResult")
    private void fitCameraToItems(List<PlaceClusterItem> items, boolean animate) {
        // Camera moves wait for the map-loaded callback, since bounds updates need a laid-out map,
        // but the items are clustered either way. One item is centered at zoom 12, several are
        // fitted with 100 px of padding, and an empty list leaves the camera where it is.
        if (mapLoaded) {
            if (items.size() == 1) {
                if (animate) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(items.get(0).getPosition(), 12.0f));
                } else {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(items.get(0).getPosition(), 12.0f));
                }
            } else if (items.size() > 1) {
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                for (PlaceClusterItem item : items) {
                    boundsBuilder.include(item.getPosition());
                }
                LatLngBounds bounds = boundsBuilder.build();
                if (animate) {
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
                } else {
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
                }
            }
        }
        // cluster() re-renders the manager's items, so changes show without waiting for the camera
        // to go idle.
        clusterManager.cluster();
    }

    //<editor-fold desc="MapService">

    @Override
    public void addMarker(double latitude, double longitude, int id) {
        // Shift the position slightly while it is already taken
        while (drawnPlaces.contains(new LatLng(latitude, longitude))) {
            // Example: a second place at 47.5, 19.0 is stored at about 47.50001, 19.00001, and a
            // third at about 47.50002, 19.00002.
            latitude += 0.00001;
            longitude += 0.00001;
        }
        // The id serves both as the item's id and, as a decimal string, as its title.
        items.add(new PlaceClusterItem.Builder(new LatLng(latitude, longitude), Integer.toString(id), id).build());
        drawnPlaces.add(new LatLng(latitude, longitude));
    }

    @Override
    public void clearRadius() {
        if (circle != null) {
            circle.remove();
            // Set to null so that the next drawRadius adds a new circle instead of updating the
            // removed one.
            circle = null;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A new map replaces the old one, but the cluster manager keeps referring to the old map
        // until attachContext runs again.
        map = googleMap;
        // Reset on each new map, and set true only from the map.setOnMapLoadedCallback callback.
        mapLoaded = false;
        map.setOnMapLoadedCallback(() -> mapLoaded = true);
        if (listener != null) {
            listener.onMapReady();
        }
    }

    @Override
    public void attachContext(Context context) {
        // Without a context, or before onMapReady, this does nothing and clusterManager stays
        // null.
        if (context == null || map == null) {
            return;
        }
        clusterManager = new ClusterManager(context, map);
        clusterRenderer = new ClusterRenderer(context, map, clusterManager, clusterIconResId);
        clusterRenderer.setMinClusterSize(2);
        clusterManager.setRenderer(clusterRenderer);

        clusterManager.setOnClusterClickListener(cluster -> {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (ClusterItem item : (Collection<ClusterItem>) cluster.getItems()) {
                builder.include(item.getPosition());
            }
            final LatLngBounds bounds = builder.build();
            // Zooms to fit every item of the tapped cluster with 16 px of padding. Returning true
            // consumes the click, so the map's default marker handling does not run.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 16));
            return true;
        });

        clusterManager.setOnClusterItemClickListener(clusterItem -> {
            final PlaceClusterItem item = (PlaceClusterItem) clusterItem;
            // The place is reported only when onFinish() runs, not when onCancel() runs.
            map.animateCamera(CameraUpdateFactory.newLatLng(item.getPosition()), 200, new GoogleMap.CancelableCallback() {

                @Override
                public void onFinish() {
                    if (listener != null) {
                        listener.onMarkerClick(item.getId());
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            // Returning true stops the map from also centering on the marker and opening its info
            // window.
            return true;
        });

        map.setOnCameraMoveListener(() -> {
            // Above 18, a minimum size of 0 turns clustering off (see ClusterRenderer.shouldRenderAsCluster). At 18 or
            // below, it reverts to 2.
            if (map.getCameraPosition().zoom > 18.0f) {
                clusterRenderer.setMinClusterSize(0);
            } else {
                clusterRenderer.setMinClusterSize(2);
            }
        });

        // The cluster manager reclusters when the camera stops and passes marker taps on to the
        // cluster and item listeners set above.
        map.setOnCameraIdleListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
    }

    @Override
    public String getMapUrl(double latitude, double longitude) {
        // Builds a directions link with the coordinates as destination; any comma is replaced by a
        // dot so the decimal separator is a dot.
        return String.format(Locale.getDefault(), "https://www.google.hu/maps/dir//%s,%s", String.valueOf(latitude).replace(",", "."), String.valueOf(longitude).replace(",", "."));
    }

    @Override
    public void enableMyLocation() {
        if (map != null) {
            // Needs location permission at runtime; the map throws SecurityException without it.
            map.setMyLocationEnabled(true);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.mapLayout;
    }

    @Override
    public void registerMapView(Fragment parentInstance) {
        // The map fragment must be a child of the given fragment with the mapFragment id.
        // getMapAsync later delivers onMapReady to this controller.
        SupportMapFragment mapFragment = (SupportMapFragment) parentInstance.getChildFragmentManager().findFragmentById(ViewIds.mapFragment);
        // If the fragment is not found, the map is never requested and onMapReady() is never called.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void drawRadius(Context context, double latitude, double longitude, double radius, int colorResId) {
        if (map == null) {
            return;
        }
        this.radius = radius;
        this.latitude = latitude;
        this.longitude = longitude;
        int color = ContextCompat.getColor(context, colorResId);
        // An alpha of 25 out of 255 makes the fill about 10% opaque, while the stroke is fully
        // opaque.
        int fillColor = ColorUtils.setAlphaComponent(color, 25);
        int strokeColor = ColorUtils.setAlphaComponent(color, 255);

        LatLng latLng = new LatLng(latitude, longitude);
        // Only one circle exists; later calls move, resize and recolor it instead of adding
        // another.
        if (circle == null) {
            circle = map.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(radius)
                    .strokeWidth(4.0f)
                    .strokeColor(strokeColor)
                    .fillColor(fillColor)
                    .clickable(false)
                    .zIndex(1.0f)
            );
        } else {
            circle.setCenter(latLng);
            circle.setRadius(radius);
            circle.setStrokeColor(strokeColor);
            circle.setFillColor(fillColor);
        }

        fitBoundsToCircle();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setSavedPlaces(Context context, List<MapMarker> markers) {
        if (map == null) {
            return;
        }
        // Only the saved-place markers are replaced; place markers and the circle stay.
        for (Marker m : savedPlaceMarkers) {
            m.remove();
        }
        savedPlaceMarkers.clear();

        for (MapMarker marker : markers) {
            // A position of 0,0 is treated as missing and skipped.
            if (marker.latitude == 0.0 && marker.longitude == 0.0) {
                continue;
            }

            LatLng position = new LatLng(marker.latitude, marker.longitude);
            MarkerOptions options = new MarkerOptions()
                    .position(position)
                    .title(marker.title)
                    .anchor(0.5f, 0.5f);

            BitmapDescriptor icon = createMarkerIcon(context, marker);
            if (icon != null) {
                options.icon(icon);
            }

            // Each added marker is tagged with its MapMarker id and kept, so the next call can
            // remove it.
            Marker m = map.addMarker(options);
            if (m != null) {
                m.setTag(marker.id);
                savedPlaceMarkers.add(m);
            }
        }
    }

    @Override
    public void moveCamera(double latitude, double longitude) {
        // Stored even when there is no map yet, so a later setMarkersVisible centers on this
        // point.
        lastLatLng = new LatLng(latitude, longitude);
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 12.0f));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setMarkersVisible(boolean animate) {
        // Setting this to false lets updateUserLocation move the camera to the user, but only if
        // it has not already done so.
        placesFocused = false;
        if (map != null) {
            // Only map is checked here, so attachContext must already have run. All cluster items
            // are replaced with a freshly collected list, and the camera is then centered on the
            // last recorded position or the fallback center.
            clusterManager.clearItems();
            List<PlaceClusterItem> items = resetItems();
            clusterManager.addItems(items);
            if (lastLatLng == null) {
                moveCamera(BUDAPEST_CENTER, animate);
            } else {
                moveCamera(lastLatLng, animate);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void showPlacesOnMap(boolean fitCamera, boolean animate) {
        // True keeps updateUserLocation from pulling the camera to the user while places are
        // shown.
        placesFocused = true;
        if (map != null) {
            clusterManager.clearItems();
            List<PlaceClusterItem> items = resetItems();
            clusterManager.addItems(items);
            // With fitCamera false, the camera stays where it is and only the items change.
            if (fitCamera) {
                fitCameraToItems(items, animate);
            }
        }
    }

    @Override
    public void updateUserLocation(Location location) {
        lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        if (map != null) {
            // movedToUserLocation makes this a one-time jump; later fixes only update lastLatLng.
            if (!placesFocused && !movedToUserLocation) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 12.0f));
                movedToUserLocation = true;
            }
        }
    }

    //</editor-fold>
}
