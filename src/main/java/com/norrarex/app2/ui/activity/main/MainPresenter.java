/*
 * Drives the main screen. The constructor opens the home fragment and wires the app-update flow.
 * onViewCreated subscribes to distance settings, initial data and EventBus streams, which feed the
 * toolbar icons, the selected item count and the user-data display. Login runs from autoLogin or
 * loginWithCredentials through LoginCallback and UserDataCallback, whose EventBus posts come back
 * here as showUserData and handleLoginState. The configuration is loaded from the network and
 * falls back to the cached copy on error when Realm holds data.
 */
package com.norrarex.app2.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.norrarex.app2.model.ConfigurationModel;
import com.norrarex.app2.networking.ApiCalls;
import com.norrarex.app2.networking.ApiCallback;
import com.norrarex.app2.networking.NetworkUtils;
import com.norrarex.app2.networking.response_model.UserDataResponseModel;
import com.norrarex.app2.ui.fragment.home.HomeFragment;
import com.norrarex.app2.ui.fragment.notifications.NotificationsFragment;
import com.norrarex.app2.ui.fragment.search.SearchFragment;

import categories.ServiceCategoryFactory;

import app.styleable.CrashLogger;
import app.styleable.DeviceInfo;
import app.styleable.GmsServices;
import app.styleable.IntentHelper;
import app.styleable.ProfilePictureUtils;

import services.AppUpdateService;

import app.data.AppDataCache;
import app.data.AppPreferences;
import app.data.RealmManager;

import app.events.DistanceSettings;
import events.EventBus;
import events.InitialDataBus;

import app.contract.AccountView;

import app.ui.base.Presenter;

class MainPresenter extends Presenter<AccountView> {
    /**
     * Becomes true once DistanceSettings delivers results. After that, initial data no longer
     * drives selectItem.
     */
    private boolean placesLoaded;
    private boolean userDataLoaded;
    /**
     * Remembers which side of 0.5 the last distance was on, so the icon is set only on a crossing.
     * It starts false.
     */
    private boolean aboveThreshold;
    private boolean homeShown;
    /**
     * Package-private so LoginCallback and UserDataCallback can reach it. It is assigned only in
     * showHomeFragment, which the constructor calls, and it is never nulled, so later calls use it
     * without a null check.
     */
    HomeFragment homeFragment;
    private SearchFragment searchFragment;
    private NotificationsFragment notificationsFragment;

    MainPresenter(AccountView view) {
        super(view);

        // Opening the home screen in the constructor means the view must already accept openScreen
        // when the presenter is built.
        showHomeFragment();

        GmsServices.getAppUpdateService().setListener(new AppUpdateService.Listener() {
            @Override
            public void onStateChanged(boolean available) {
                // The update flow starts only when an update is available. Cancelling closes the
                // app.
                if (available) {
                    GmsServices.getAppUpdateService().startUpdate(view.getActivity());
                }
            }

            @Override
            public void onCancel() {
                view.closeApp();
            }
        });
    }

    /**
     * Does nothing without a view and activity. Otherwise it clears login, password, KR code and
     * token, and resets the token-valid time to 0.
     */
    private void clearUserSession() {
        if (view != null && view.getActivity() != null) {
            AppPreferences.getInstance(view.getActivity()).setLogin(null);
            AppPreferences.getInstance(view.getActivity()).setPassword(null);
            AppPreferences.getInstance(view.getActivity()).setKr(0);
            AppPreferences.getInstance(view.getActivity()).setToken(null);
            AppPreferences.getInstance(view.getActivity()).setTokenValid(0L);
        }
    }

    private void login(String login, String password) {
        // The result goes to a new LoginCallback holding this presenter, which then decides
        // whether user data is reloaded.
        ApiCalls.login(view.getActivity(), login, password, new LoginCallback(this));
    }

    private void fetchUserData() {
        ApiCalls.getUserData(view.getActivity(), new UserDataCallback(this));
    }

    private void showUserData(UserDataResponseModel userData) {
        // The flag is set before the view check, so loaded data still counts for updateMenu and
        // requestUserDataRefresh while the view is detached.
        userDataLoaded = true;
        if (view == null || view.getActivity() == null) return;
        // The profile icon is shown here only while the profile tab is selected. For other tabs,
        // updateMenu decides the right icon.
        if (homeFragment != null && homeFragment.isProfileTabSelected()) {
            view.setRightIcon(2131230846);
            view.setRightIconVisible(true);
        }
        view.showUserData(userData);
    }

    private void hideUserData() {
        userDataLoaded = false;
        // homeFragment is created in the constructor, so it is dereferenced here without a check.
        if (homeFragment.isProfileTabSelected()) {
            view.setRightIconVisible(false);
        }
        view.removeFloatingMenu();
    }

    private void showHomeFragment() {
        // The fragment is created once and reused, so repeated calls reopen the same instance.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        view.openScreen(homeFragment);
        homeShown = true;
    }

    public void reloadUserData() {
        // The fetch is passed to NetworkUtils.executeIfConnected along with the view, and its
        // outcome arrives in UserDataCallback.
        NetworkUtils.executeIfConnected(view, this::fetchUserData);
    }

    @Override
    protected void onViewCreated() {
        addDisposable(DistanceSettings.getInstance().getResults().subscribe(names -> {
            placesLoaded = true;
            // The number of result names is the item passed on. For example, 12 names select item
            // 12.
            view.selectItem(names.size());
        }));
        addDisposable(InitialDataBus.getInstance().getInitialDataObservable().subscribe(initialData -> {
            // Initial data supplies the count only until DistanceSettings results have arrived
            // once.
            if (!placesLoaded) {
                view.selectItem(initialData.getPlaceModelList().size());
            }
        }));
        // switch the toolbar icon only when the value crosses 0.5
        addDisposable(DistanceSettings.getInstance().getDistance().subscribe(distance -> {
            // Starting from false, distances 0.3, 0.8, 0.9 and 0.5 give no change, then icon
            // 2131230935, then no change, then icon 2131230963.
            if (distance <= 0.5 && aboveThreshold) {
                aboveThreshold = false;
                view.setRightIcon(2131230963);
            } else if (distance > 0.5 && !aboveThreshold) {
                aboveThreshold = true;
                view.setRightIcon(2131230935);
            }
        }));
        addDisposable(EventBus.getInstance().getUserDataObservable().subscribe(userData -> showUserData(userData)));
        addDisposable(EventBus.getInstance().getLogoutObservable().subscribe(hide -> {
            // Only a true value hides user data. False emissions are ignored.
            if (hide) hideUserData();
        }));
        addDisposable(EventBus.getInstance().getLoginStateObservable().subscribe(loggedIn -> handleLoginState(loggedIn)));
    }

    void requestUserDataRefresh() {
        if (userDataLoaded) {
            // A refresh is posted only after user data has been shown at least once since the last
            // hide.
            EventBus.getInstance().postRefresh(true);
        }
    }

    void loadConfiguration() {
        view.showLoadingOverlay();
        ApiCalls.getConfiguration(view.getActivity(), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleConfiguration((ConfigurationModel) result);
            }

            public void handleConfiguration(ConfigurationModel config) {
                if (config != null && config.getServiceCategoryModelList() != null) {
                    // The ServiceCategoryFactory entry is appended before caching and publishing,
                    // so subscribers see it. A null config or list skips both steps, but
                    // showTutorial still runs on first start.
                    config.getServiceCategoryModelList().add(ServiceCategoryFactory.create(view.getActivity()));
                    AppDataCache.getInstance().setConfiguration(config);
                    InitialDataBus.getInstance().publishConfiguration(config);
                }
                // As on the cached path, the loading view goes once the configuration is there.
                view.hideLoadingOverlay();
                if (AppPreferences.getInstance(view.getActivity()).isFirstRun()) {
                    view.showTutorial();
                }
            }

            @Override
            public void onError(String error) {
                // With data stored in Realm, the cached configuration is used and the error
                // appears as a short toast. Without it, the connection error screen is shown.
                if (RealmManager.hasData()) {
                    loadCachedConfiguration();
                    Toast.makeText(view.getActivity(), error, Toast.LENGTH_SHORT).show();
                    return;
                }
                view.showConnectionError();
            }
        });
    }

    HomeFragment getHomeFragment() {
        return homeFragment;
    }

    void loadCachedConfiguration() {
        view.showLoadingOverlay();
        // The overlay is hidden inside the callback, just before the cached configuration is
        // published.
        AppDataCache.getInstance().loadConfiguration(config -> {
            view.hideLoadingOverlay();
            InitialDataBus.getInstance().publishConfiguration(config);
        });
    }

    /**
     * For distance order: if permission is held, report false when a last location exists,
     * otherwise show a dialog. If it is not held, offer app settings when shouldOpenSettings says
     * so, otherwise ask again.
     */
    void handleSortOrder(boolean byName) {
        // Sorting by name needs no location, so it is set directly and all permission checks are
        // skipped.
        if (byName) {
            DistanceSettings.getInstance().setSortByName(true);
            return;
        }
        if (GmsServices.getLocationService().hasLocationPermission(view.getActivity())) {
            // Without a last known location, distance sorting stays off and an informational
            // dialog with no actions appears instead.
            if (GmsServices.getLocationService().getLastLocation() != null) {
                DistanceSettings.getInstance().setSortByName(false);
            } else {
                view.showDialog(
                        view.getActivity().getString(2131886320),
                        view.getActivity().getString(2131886321),
                        null, null);
            }
        } else if (GmsServices.getLocationService().shouldOpenSettings(view.getActivity())) {
            view.showDialog(
                    view.getActivity().getString(2131886322),
                    view.getActivity().getString(2131886125),
                    () -> IntentHelper.openAppSettings(view.getActivity()),
                    null);
        } else {
            GmsServices.getLocationService().requestLocationPermission(view.getActivity());
        }
    }

    boolean isHomeShown() {
        return homeShown;
    }

    boolean isHomeReady() {
        // True only when the home screen was opened and its map tab is currently selected.
        return homeShown && homeFragment.isMapTabSelected();
    }

    void refreshHomeFragment() {
        homeFragment.refreshNews();
    }

    private void handleLoginState(Boolean loggedIn) {
        // loggedIn is unboxed here, so a null value would throw a NullPointerException.
        if (!loggedIn) {
            // On a logged-out state, the home fragment receives null user data. The overlay is
            // hidden in both cases.
            homeFragment.onUserDataLoaded(null);
        }
        view.hideLoadingOverlay();
    }

    public void logout() {
        CrashLogger.logLogout();
        TextUtils.isEmpty(DeviceInfo.getAndroidId(view.getActivity()));
        // Logout state is posted before the profile refresh and the clearing of stored credentials
        // and cached user data.
        EventBus.getInstance().setLoggedOut(true);
        homeFragment.refreshProfile();
        // After this, autoLogin finds no stored credentials and only refreshes news.
        clearUserSession();
        AppDataCache.getInstance().setUserData(null);
    }

    void refreshHomeContent() {
        if (homeFragment != null) {
            if (userDataLoaded) {
                // Cached user data is pushed only once it has loaded. Otherwise the profile is
                // only refreshed.
                homeFragment.setUserData(AppDataCache.getInstance().getUserData());
            } else {
                homeFragment.refreshProfile();
            }
        }
    }

    void showMap() {
        if (homeFragment != null) {
            homeFragment.showMapTab();
        }
    }

    void showNotifications() {
        if (notificationsFragment == null) {
            // Created on first use and pushed again as the same instance afterwards.
            notificationsFragment = new NotificationsFragment();
        }
        view.pushFragment(notificationsFragment);
    }

    void showSearch() {
        // Created on first use and pushed again as the same instance afterwards.
        if (searchFragment == null) {
            searchFragment = new SearchFragment();
        }
        view.pushFragment(searchFragment);
    }

    void checkForAppUpdate() {
        GmsServices.getAppUpdateService().checkForUpdate(view.getActivity());
    }

    void updateMenu() {
        // The places and map tabs take precedence over profile. The profile tab shows the
        // right icon only once user data has loaded.
        if (homeFragment.isPlacesTabSelected() || homeFragment.isMapTabSelected()) {
            view.setRightIcon(2131230963);
            view.setRightIconVisible(true);
        } else if (homeFragment.isProfileTabSelected() && userDataLoaded) {
            view.setRightIcon(2131230846);
            view.setRightIconVisible(true);
        } else {
            view.setRightIconVisible(false);
        }
        // The sort button follows the places tab alone, whatever the right icon shows.
        view.setSortButtonVisible(homeFragment.isPlacesTabSelected());
        view.setLeftIcon(2131230959);
        view.showScreenTitle(null);
    }

    void handleActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the update service first, then to the profile-picture
        // handler with the same codes.
        GmsServices.getAppUpdateService().onActivityResult(requestCode, resultCode);
        if (homeFragment != null) {
            homeFragment.setProfileImage(ProfilePictureUtils.handleActivityResult(context, requestCode, resultCode, data));
        }
    }

    public void loginWithCredentials(String username, String password) {
        // The progress indicator is shown before the connectivity check, whether or not the login
        // then runs.
        view.setProgressVisible(true);
        NetworkUtils.executeIfConnected(view, () -> login(username, password));
    }

    void autoLogin() {
        String username = AppPreferences.getInstance(view.getActivity()).getLogin();
        String password = AppPreferences.getInstance(view.getActivity()).getPassword();
        // Both values must be non-empty. For example, a stored login with a null password skips
        // login and only refreshes news.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            loginWithCredentials(username, password);
        } else {
            homeFragment.refreshNews();
        }
    }
}
