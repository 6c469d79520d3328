/*
 * Static accessors that return the app's service interfaces, backed by an external services
 * library. Four of the getters return that library's own getInstance results. The map service is
 * built here once, kept in a static field and reused. Every getter is synchronized on the class,
 * so two threads asking for the map service at once still create only one controller.
 */
package app.styleable;

import android.content.Context;

import com.norrarex.gms.AnalyticsTracker;
import com.norrarex.gms.AppUpdater;
import com.norrarex.gms.LocationTracker;
import com.norrarex.gms.MapController;
import com.norrarex.gms.PushNotificationManager;

import services.AnalyticsService;
import services.LocationService;
import services.MapService;
import services.PushService;
import services.AppUpdateService;

public abstract class GmsServices {
   /**
    * Stays null until the first getMapService call.
    */
   private static MapController client;

   public static synchronized AnalyticsService getAnalyticsService(Context context) {
      return AnalyticsTracker.getInstance(context);
   }

   public static synchronized AppUpdateService getAppUpdateService() {
      return AppUpdater.getInstance();
   }

   public static synchronized LocationService getLocationService() {
      return LocationTracker.getInstance();
   }

   public static synchronized MapService getMapService() {
      if (client == null) {
         client = new MapController(2131230989);
      }

      return client;
   }

   /**
    * The context is not passed on; the push manager comes from its no-argument getInstance.
    */
   public static synchronized PushService getPushService(Context context) {
      return PushNotificationManager.getInstance();
   }

   /**
    * Does nothing; the getters above create or fetch their services when first called.
    */
   public static void initialize(Context context) {
   }
}
