/*
 * Forwards screen views and the collection switch to Firebase Analytics through one lazily created
 * shared instance. The Context passed to getInstance matters only on the first call, which creates
 * the FirebaseAnalytics handle.
 */
package com.norrarex.gms;

import services.AnalyticsService;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker extends AnalyticsService {

    private static AnalyticsTracker instance;
    private FirebaseAnalytics firebaseAnalytics;

    private AnalyticsTracker(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static synchronized AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker(context);
        }
        return instance;
    }

    @Override
    public void trackScreen(Activity activity, String name) {
        // The same name is passed both as the screen name and as the screen class.
        firebaseAnalytics.setCurrentScreen(activity, name, name);
    }

    @Override
    public void setCollectionEnabled(boolean enabled) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
    }

    @Override
    public void setUserId(String userId) {
    }
}
