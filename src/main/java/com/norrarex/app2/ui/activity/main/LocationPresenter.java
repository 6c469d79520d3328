/*
 * Connects the shared location service to the location bus. The constructor registers a listener
 * that republishes each location fix and each change in availability. The other methods pass
 * permission requests, permission results, and the start and stop of updates straight through to
 * the same service. The locationRequested flag lets requestLocationPermission ask only while it is
 * false, and setLocationRequested can reset it so the permission is requested again.
 */
package com.norrarex.app2.ui.activity.main;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import app.styleable.GmsServices;

import com.norrarex.gms.LocationTracker;

import events.LocationBus;

import app.contract.AccountView;

import app.ui.base.Presenter;

/**
 * Handles the location permission request and forwards location updates
 * and location availability to the location bus.
 */
class LocationPresenter extends Presenter<AccountView> {
    /**
     * Set to true only after a request has actually been issued, so a device that already holds
     * the permission never sets it.
     */
    private boolean locationRequested;

    LocationPresenter(AccountView view) {
        super(view);

        GmsServices.getLocationService().setListener(new LocationTracker.Listener() {
            @Override
            public void onLocationChanged(Location location) {
                LocationBus.getInstance().setLocation(location);
            }

            @Override
            public void onAvailabilityChanged(boolean available) {
                LocationBus.getInstance().setLocationAvailable(available);
            }
        });
    }

    @Override
    protected void onViewCreated() {
    }

    void handlePermissionResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        GmsServices.getLocationService().onRequestPermissionsResult(context, requestCode, permissions, grantResults);
    }

    void requestLocationPermission(Activity activity) {
        // Returns without asking when a request was already made or the permission is already
        // held.
        if (locationRequested || GmsServices.getLocationService().hasLocationPermission(activity)) return;
        GmsServices.getLocationService().requestLocationPermission(activity);
        locationRequested = true;
    }

    /**
     * The parameter is a boxed Boolean assigned to a primitive field, so passing null throws a
     * NullPointerException on unboxing.
     */
    void setLocationRequested(Boolean value) {
        this.locationRequested = value;
    }

    void startLocationUpdates(Activity activity) {
        // startLocationUpdates is called only while permission is held.
        if (GmsServices.getLocationService().hasLocationPermission(activity)) {
            GmsServices.getLocationService().startLocationUpdates(activity);
        }
    }

    void stopLocationUpdates() {
        GmsServices.getLocationService().stopLocationUpdates();
    }
}
