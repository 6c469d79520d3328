package services;

import android.app.Activity;

/**
 * Base of the analytics client that GmsServices hands out (com.norrarex.gms.AnalyticsTracker).
 */
public abstract class AnalyticsService {

    public abstract void trackScreen(Activity activity, String name);

    /**
     * Closing a screen needs no report of its own: the next trackScreen replaces the current one.
     */
    public void trackScreenClosed(String name) {
    }

    public abstract void setCollectionEnabled(boolean enabled);

    public abstract void setUserId(String userId);
}
