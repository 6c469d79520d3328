/*
 * Checks Google Play for a newer build and launches the in-app update flow. checkForUpdate must
 * run first, because it creates the update manager and stores the latest update info; without that
 * info startUpdate does nothing. The inherited listener hears about an available update only when
 * an immediate update is allowed. It also gets onCancel when the user backs out of a flow started
 * with this class's request code.
 */
package com.norrarex.gms;

import services.AppUpdateService;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class AppUpdater extends AppUpdateService {

    // Update availability and update types as reported by the update info
    private static final int UPDATE_AVAILABLE = 2;
    private static final int FLEXIBLE = 0;
    private static final int IMMEDIATE = 1;
    /**
     * This request code is passed to startUpdateFlowForResult and matched again in
     * onActivityResult.
     */
    private static final int UPDATE_REQUEST_CODE = 212;

    private static AppUpdater instance;
    private AppUpdateManager appUpdateManager;
    private AppUpdateInfo appUpdateInfo;

    private AppUpdater() {}

    public static synchronized AppUpdater getInstance() {
        if (instance == null) {
            instance = new AppUpdater();
        }
        return instance;
    }

    @Override
    public void checkForUpdate(Context context) {
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(context);
        }

        // The lookup is asynchronous. On success the info is stored even when no update is
        // available; a failure leaves the previously stored info in place.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            this.appUpdateInfo = appUpdateInfo;
            if (appUpdateInfo.updateAvailability() == UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)) {
                    if (listener != null) {
                        // Inside both enclosing checks this expression is always true, so the
                        // listener receives true.
                        listener.onStateChanged(appUpdateInfo.updateAvailability() == UPDATE_AVAILABLE);
                    }
                }
            }
        });
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode) {
       if (requestCode == UPDATE_REQUEST_CODE && resultCode == Activity.RESULT_CANCELED && listener != null) {
           listener.onCancel();
       }
   }

    @Override
    public void startUpdate(Activity activity) {
        if (appUpdateInfo != null) {
            // -1 marks that neither type is allowed, and then no flow starts. Immediate is
            // preferred over flexible.
            int type = -1;
            if (appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)) {
                type = IMMEDIATE;
            } else if (appUpdateInfo.isUpdateTypeAllowed(FLEXIBLE)) {
                type = FLEXIBLE;
            }

            if (type != -1) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, type, activity, UPDATE_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
 }
