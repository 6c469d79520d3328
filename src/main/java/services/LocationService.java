package services;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

/**
 * Base of the location client that GmsServices hands out (com.norrarex.gms.LocationTracker): the
 * location permission, the last known location and the listener.
 */
public abstract class LocationService {

    /**
     * MainActivity asks for the location permission with the same code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    protected Location lastLocation;
    protected Listener listener;
    private boolean permissionRequested;

    public interface Listener {
        void onLocationChanged(Location location);

        void onAvailabilityChanged(boolean available);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Null until the first update has arrived.
     */
    public Location getLastLocation() {
        return lastLocation;
    }

    public boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the permission was asked for and the system no longer offers to ask again, so
     * only the app settings can grant it.
     */
    public boolean shouldOpenSettings(Activity activity) {
        return permissionRequested
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void requestLocationPermission(Activity activity) {
        permissionRequested = true;
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
    }

    /**
     * A granted location permission starts the updates; either answer is reported to the listener.
     */
    public void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    startLocationUpdates(context);
                }
                if (listener != null) {
                    listener.onAvailabilityChanged(granted);
                }
            }
        }
    }

    /**
     * Whether the device's location setting is on.
     */
    public boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }

    public abstract void startLocationUpdates(Context context);

    public abstract void stopLocationUpdates();

    public abstract void onActivityResult(Context context, int requestCode, int resultCode, Intent data);
}
