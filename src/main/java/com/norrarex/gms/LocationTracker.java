/*
 * Streams fused location updates into the lastLocation and listener inherited from
 * LocationService, through one shared instance. startLocationUpdates registers the single callback
 * only when permission is granted, creating the provider client on first use. stopLocationUpdates
 * removes that same callback, so start and stop must both go through this instance.
 */
package com.norrarex.gms;

import services.LocationService;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class LocationTracker extends LocationService {

    private static LocationTracker instance;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient fusedLocationClient;

    private LocationTracker() {
        // Uses the request's default settings; no interval or priority is set here.
        locationRequest = new LocationRequest();
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (lastLocation == null) {
                    // One Location object is reused, and each result overwrites only its latitude
                    // and longitude. The listener therefore receives the same instance every time,
                    // and any reference it keeps changes with later updates.
                    lastLocation = new Location("");
                }
                Location currentLocation = locationResult.getLastLocation();
                lastLocation.setLatitude(currentLocation.getLatitude());
                lastLocation.setLongitude(currentLocation.getLongitude());

                if (listener != null) {
                    listener.onLocationChanged(lastLocation);
                }
            }
        };
    }

    public static synchronized LocationTracker getInstance() {
        if (instance == null) {
            instance = new LocationTracker();
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void startLocationUpdates(Context context) {
        if (hasLocationPermission(context)) {
            if (fusedLocationClient == null) {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            }
            // A null Looper makes the callback run on the calling thread's Looper, so this must be
            // called from a thread that has one.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    @Override
    public void stopLocationUpdates() {
        // Does nothing if updates were never started.
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {}
}
