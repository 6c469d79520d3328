package com.norrarex.app2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Each test is a new process for the app: the singletons a real process would start without are
 * cleared before Robolectric creates the application.
 */
public class AppTestRunner extends RobolectricTestRunner {

    private static final String[] SINGLETONS = {
            "request.RequestFactory", "app.events.DistanceSettings", "app.data.PlaceFilter",
            "app.data.RealmManager", "app.data.AppDataCache", "app.data.AppPreferences",
            "event.AppStateBus", "events.EventHub", "events.LocationBus", "events.InitialDataBus",
            "events.EventBus", "repo.PlaceRepository", "com.norrarex.gms.PushNotificationManager",
            "com.norrarex.gms.AppUpdater", "com.norrarex.gms.AnalyticsTracker",
            "com.norrarex.gms.LocationTracker", "com.norrarex.app2.model.SearchFilters",
            "com.norrarex.app2.networking.ApiClient", "com.google.firebase.crashlytics.FirebaseCrashlytics",
            "com.google.firebase.messaging.FirebaseMessaging", "com.google.firebase.analytics.FirebaseAnalytics"};

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
        newProcess(loader, SINGLETONS);
        set(loader, "app.styleable.GmsServices", "client", null);
        set(loader, "com.google.android.play.core.appupdate.AppUpdateManager", "updateAvailable", false);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // A click's re-enabling post is lost with the previous test's looper.
        set(loader, "butterknife.internal.DebouncingOnClickListener", "enabled", true);
    }

    /** These singletons and the open Realms are gone, as after a new process. */
    static void newProcess(ClassLoader loader, String... singletons) throws Exception {
        for (String name : singletons) {
            set(loader, name, "instance", null);
        }
        Field realms = Class.forName("io.realm.Realm", true, loader).getDeclaredField("instances");
        realms.setAccessible(true);
        ((Map<?, ?>) realms.get(null)).clear();
    }

    private static void set(ClassLoader loader, String className, String field, Object value) throws Exception {
        Field f = Class.forName(className, true, loader).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
