/*
 * Robolectric tests walk the app's start-up path: the application's onCreate (database,
 * notification channel, push topics, language), the main screen and its configuration loading
 * online, offline and on server error, the first-run tutorial and disclaimer, toolbar navigation
 * over the screen stack, the update check on resume, and location reaching the LocationBus. Each
 * test launches the main activity with startMain, then runs the looper with idle or polls with
 * waitFor before asserting, so asynchronously published state is seen only after it settles.
 * Singletons such as AppPreferences, AppDataCache, InitialDataBus and RealmManager keep their
 * state across repeated starts within a test, which is why several tests change a preference or
 * connectivity and then start the activity again.
 */
package com.norrarex.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.norrarex.app2.model.CategoryModel;
import com.norrarex.app2.model.ConfigurationModel;
import com.norrarex.app2.model.PlaceModel;
import com.norrarex.app2.ui.activity.main.MainActivity;
import com.norrarex.app2.ui.fragment.home.HomeFragment;
import com.norrarex.app2.ui.fragment.home.places.PlacesFragment;
import com.norrarex.app2.ui.fragment.notifications.NotificationsFragment;
import com.norrarex.app2.ui.fragment.search.SearchFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.AppDataCache;
import app.data.AppPreferences;
import app.data.RealmManager;
import app.styleable.AppUtils;
import app.styleable.GmsServices;
import events.InitialDataBus;
import events.LocationBus;
import io.reactivex.plugins.RxJavaPlugins;

/** Jobs 1-6: process start, main screen, first run, toolbar and screen stack, update check, location. */
public class StartJobsTest extends AppTest {

    /**
     * The Robolectric application, cast so its onCreate can be re-run directly on the same
     * instance.
     */
    private final AycmApplication app = (AycmApplication) RuntimeEnvironment.getApplication();

    @Test
    public void processStartSetsUpDatabaseChannelPushAndAnalytics() {
        // Before any activity starts, the database holds no data; it fills only once a
        // configuration has loaded.
        assertFalse(RealmManager.hasData());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("acym"));
        FirebaseMessaging push = FirebaseMessaging.getInstance();
        assertEquals(Set.of("news"), push.getSubscribedTopics());
        // A screen tracked with a null activity must leave the analytics screen list empty.
        GmsServices.getAnalyticsService(app).trackScreen(null, "PlacesScreen");
        assertTrue(FirebaseAnalytics.getInstance(app).getRecordedScreens().isEmpty());

        // a start with notifications on leaves the fixed default topic; with them off nothing is subscribed
        push.subscribeToTopic("aycm");
        // Clearing the language first makes the later "hu" check prove that onCreate sets it
        // again.
        AppUtils.language = null;
        app.onCreate();
        assertEquals(Set.of("news"), push.getSubscribedTopics());
        assertEquals("hu", AppUtils.language);
        // Dropping "news" first means an empty set afterwards shows that a start with
        // notifications off subscribes nothing, rather than merely leaving an old topic in place.
        push.unsubscribeFromTopic("news");
        AppPreferences.getInstance(app).setNotificationsEnabled(false);
        app.onCreate();
        assertTrue(push.getSubscribedTopics().isEmpty());
    }

    @Test
    public void mainScreenShowsHomeLogsInAndCachesThePublishedConfiguration() {
        // Stored credentials make the main screen log in, so user data lands in AppDataCache.
        AppPreferences.getInstance(app).setLogin("anna@example.com");
        AppPreferences.getInstance(app).setPassword("Anna-1234");
        MainActivity activity = startMain().get();
        HomeFragment home = (HomeFragment) top(activity);
        // Both views are looked up by raw resource ids as they stand; the pager must report five
        // pages and the view group five children.
        assertEquals(5, ((ViewPager) activity.findViewById(2131362564)).getAdapter().getCount());
        assertEquals(5, ((ViewGroup) activity.findViewById(2131362472)).getChildCount());
        // Polled with waitFor rather than checked at once, since the tab is selected
        // asynchronously.
        assertTrue(waitFor(home::isProfileTabSelected));
        assertNotNull(AppDataCache.getInstance().getUserData());

        // The configuration the bus publishes carries three cards and is then persisted, so
        // RealmManager reports data.
        ConfigurationModel published = InitialDataBus.getInstance().getConfiguration().blockingFirst();
        assertEquals(3, published.getCardModelList().size());
        assertTrue(waitFor(RealmManager::hasData));
    }

    @Test
    public void offlineStartUsesTheCacheOrBlocksTheApp() {
        // The current network is kept so it can be restored; a null active network makes the app
        // see itself as offline.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no cache yet, the offline start shows a dialog that cannot be cancelled, and its
        // positive button finishes the activity.
        MainActivity noCache = startMain().get();
        AlertDialog blocking = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(blocking).isCancelable());
        blocking.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(noCache.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // An online start fills the database, giving the next offline start a cache to read.
        startMain();
        assertTrue(waitFor(RealmManager::hasData));
        ConfigurationModel fromServer = InitialDataBus.getInstance().getConfiguration().blockingFirst();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Offline with a cache, the configuration is rebuilt from storage as a new object with
        // equal content, a network_unavailable message is shown and the activity keeps running.
        MainActivity withCache = startMain().get();
        ConfigurationModel fromCache = InitialDataBus.getInstance().getConfiguration().blockingFirst();
        assertNotSame(fromServer, fromCache);
        assertSameConfiguration(fromServer, fromCache);
        assertEquals(app.getString(R.string.network_unavailable), message());
        assertFalse(withCache.isFinishing());
    }

    @Test
    public void configurationServerErrorShowsConnectionErrorOrFallsBackToTheCache() {
        // under this base every path is unknown to the server, which answers 404 {"err": ...}
        System.setProperty("api.url", System.getProperty("api.url") + "down/");
        // With nothing cached, the configuration request's error shows the error_internet message.
        MainActivity noCache = startMain().get();
        assertEquals(app.getString(R.string.error_internet), message());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Called directly so the timeout message is checked on its own.
        noCache.showTimeoutError();
        assertEquals(app.getString(R.string.timeout_error), message());

        // A minimal configuration with empty lists is cached. With it present, the server error is
        // shown only as a toast carrying the server's err text, and the cached cities are still
        // published.
        ConfigurationModel stored = new ConfigurationModel();
        stored.setCities(List.of("Budapest"));
        stored.setLocationTerms(List.of("Downtown"));
        stored.setCardModelList(new ArrayList());
        stored.setServiceModelList(new ArrayList());
        stored.setServiceCategoryModelList(new ArrayList());
        AppDataCache.getInstance().setConfiguration(stored);
        // Lets the cache write settle before the next start reads it.
        idle();
        startMain();
        assertEquals("Unknown path: down/configuration", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Budapest"), InitialDataBus.getInstance().getConfiguration().blockingFirst().getCities());
    }

    @Test
    public void firstRunShowsTutorialAndDisclaimerOnce() {
        List<ConfigurationModel> published = new ArrayList<>();
        // Subscribed before the first start, so the list collects every configuration the bus
        // emits across both starts.
        InitialDataBus.getInstance().getConfiguration().subscribe(published::add);
        ActivityController<MainActivity> first = startMain();
        FragmentManager fragments = first.get().getSupportFragmentManager();
        assertTrue(waitFor(() -> fragments.findFragmentByTag("tutorial") != null));
        ViewPager pages = fragments.findFragmentByTag("tutorial").requireView().findViewById(R.id.view_pager);
        assertEquals(5, pages.getAdapter().getCount());
        assertNotNull(fragments.findFragmentByTag("disclaimer_dialog"));
        // The first-run flag is cleared once the tutorial and disclaimer are shown, which is why
        // the second start shows neither.
        assertFalse(AppPreferences.getInstance(app).isFirstRun());
        assertNull(first.get().findViewById(R.id.loading_overlay)); // the loading view is gone
        tab(first.get(), 1);
        RecyclerView list = find(first.get(), PlacesFragment.class).requireView().findViewById(R.id.recyclerView);
        // The places list is filled asynchronously and must reach four entries.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 4));
        // Only the activity is torn down; singleton state such as cached places survives for the
        // next start.
        first.pause().stop().destroy();

        // reopened while the process lives: the new screens take the places it kept without an error
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver go into this list, so the final empty-list check catches
        // them.
        RxJavaPlugins.setErrorHandler(errors::add);
        FragmentManager again = startMain().get().getSupportFragmentManager();
        assertTrue(waitFor(() -> published.size() == 3)); // the first start's, then the cached and the server's
        assertNull(again.findFragmentByTag("tutorial"));
        assertNull(again.findFragmentByTag("disclaimer_dialog"));
        assertEquals(List.of(), errors);
    }

    @Test
    public void toolbarButtonsLogoAndBackWorkTheScreenStack() {
        MainActivity activity = startMain().get();
        // The first toolbar id opens the notifications screen, and back returns to home.
        click(activity, 2131362217);
        assertTrue(top(activity) instanceof NotificationsFragment);
        activity.onBackPressed();
        idle();
        assertTrue(top(activity) instanceof HomeFragment);

        tab(activity, 1);
        // On tab 1 this id opens search and the next id returns to home; on tab 3 the same id
        // opens the "profile_menu" dialog instead.
        click(activity, 2131362394);
        assertTrue(top(activity) instanceof SearchFragment);
        click(activity, 2131362383);
        assertTrue(top(activity) instanceof HomeFragment);

        tab(activity, 3);
        click(activity, 2131362394);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("profile_menu"));
    }

    @Test
    public void updateCheckOnResumeClosesTheAppWhenTheUpdateIsCancelled() {
        // Both permissions are granted up front; with no update available, the first start
        // launches nothing for a result.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<MainActivity> controller = startMain();
        ShadowActivity shadow = shadowOf(controller.get());
        assertNull(shadow.getNextStartedActivityForResult());

        // Once an update is available, a pause and resume re-run the check, which starts the
        // update flow with request code 212. Cancelling that flow finishes the activity.
        AppUpdateManager.setUpdateAvailable(true, 1);
        controller.pause().resume();
        idle();
        ShadowActivity.IntentForResult update = shadow.getNextStartedActivityForResult();
        assertEquals(212, update.requestCode);
        shadow.receiveResult(update.intent, Activity.RESULT_CANCELED, null);
        assertTrue(controller.get().isFinishing());
    }

    /** Distance sort chosen in the sort dialog without the permission: the host's grant starts tracking. */
    @Test
    public void grantedLocationReachesTheLocationBusAndTheDistanceSortWhileShown() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity activity = controller.get();
        tab(activity, 1);
        // This raw id opens the "place_sorting" dialog; choosing the distance order without the
        // permission requests fine location alone.
        click(activity, 2131361807);
        activity.getSupportFragmentManager().findFragmentByTag("place_sorting").requireView()
                .findViewById(R.id.distance_order).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION), List.of(request.requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant is passed to the activity, which makes LocationBus publish true on
        // permissionChanges.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(LocationBus.getInstance().permissionChanges().blockingFirst());

        // A fix at 47.53, 21.62 is published on the bus and orders the places list in the expected
        // distance order.
        locate(activity, 47.53, 21.62);
        assertEquals(21.62, LocationBus.getInstance().locationUpdates().blockingFirst().getLongitude(), 1e-9);
        assertEquals(List.of("Squash Point", "Online Yoga", "Aqua Center", "Iron Gym"), names(find(activity, PlacesFragment.class).requireView().findViewById(R.id.recyclerView)));
        // After a pause and eleven minutes, a new fix at 20.14 is not published: the bus still
        // reports 21.62, so updates stop while the screen is not shown.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11)); // past the request's interval
        locate(activity, 46.25, 20.14);
        assertEquals(21.62, LocationBus.getInstance().locationUpdates().blockingFirst().getLongitude(), 1e-9);
    }

    @Test
    public void placesAreCachedAndReadBackUnchanged() {
        MainActivity activity = startMain().get();
        tab(activity, 1);
        // Places are fetched once the places tab opens; polling waits for the cache to be
        // non-empty.
        assertTrue(waitFor(() -> !AppDataCache.getInstance().getPlaces().isEmpty()));
        idle();
        List<PlaceModel> fromServer = new ArrayList<>(AppDataCache.getInstance().getPlaces());
        // Sorted by name on a copy, since the read-back list is expected in name order.
        fromServer.sort(Comparator.comparing(PlaceModel::getName));
        // A one-element array lets the lambda store the result. The assertion reads it right after
        // the call, so it relies on loadPlaces running the callback before returning.
        List[] readBack = new List[1];
        AppDataCache.getInstance().loadPlaces(places -> readBack[0] = places);
        assertEquals(new Gson().toJson(fromServer), new Gson().toJson(readBack[0]));
    }

    /**
     * Compares through Gson JSON, matching list contents field by field. Only the expected
     * categories are sorted by name, so categories read from the cache must already come back in
     * name order.
     */
    private static void assertSameConfiguration(ConfigurationModel expected, ConfigurationModel actual) {
        Gson gson = new Gson();
        assertEquals(gson.toJson(expected.getCardModelList()), gson.toJson(actual.getCardModelList()));
        assertEquals(gson.toJson(expected.getServiceModelList()), gson.toJson(actual.getServiceModelList()));
        assertEquals(gson.toJson(byName(expected.getServiceCategoryModelList())), gson.toJson(actual.getServiceCategoryModelList()));
        assertEquals(expected.getCities(), actual.getCities());
        assertEquals(expected.getLocationTerms(), actual.getLocationTerms());
    }

    private static List<CategoryModel> byName(List<CategoryModel> categories) {
        // Sorts a copy so the caller's list keeps its order.
        List<CategoryModel> sorted = new ArrayList<>(categories);
        sorted.sort(Comparator.comparing(CategoryModel::getName));
        return sorted;
    }

    /** A tap on a toolbar view, shown or not (the toolbar hides some for a screen's title). */
    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted, so the caller's assertions see the resulting screen.
        idle();
    }
}
