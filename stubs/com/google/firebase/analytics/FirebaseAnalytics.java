// Stand-in for Firebase Analytics' FirebaseAnalytics (firebase-analytics): screen views are recorded
// on the device while collection is on, never sent.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;
    private final List<String> screens = new ArrayList<>();
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Recorded as "screenName/screenClass". */
    public synchronized void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        if (collectionEnabled) {
            screens.add(screenName + "/" + screenClassOverride);
        }
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Stand-in only: the screen views recorded so far. */
    public synchronized List<String> getRecordedScreens() {
        return new ArrayList<>(screens);
    }
}
