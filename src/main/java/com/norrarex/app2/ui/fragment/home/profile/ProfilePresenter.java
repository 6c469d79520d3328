/*
 * Runs login, session resume and user data loads for the profile screen. It keeps only a
 * pending-refresh flag of its own and reads the credentials, KR code and token from
 * AppPreferences. Requests report to LoginResultHandler or UserDataResultHandler, which call back
 * into this presenter and its view. onViewCreated subscribes to EventBus streams: refresh events
 * trigger resumeSession, and refresh-pending and logout events decide whether the fragment's
 * refresh timer may run.
 */
package com.norrarex.app2.ui.fragment.home.profile;

import views.ProfileView;

import android.text.TextUtils;

import com.norrarex.app2.networking.ApiCalls;
import com.norrarex.app2.networking.NetworkUtils;

import app.data.AppPreferences;

import app.ui.base.Presenter;

import events.EventBus;

/**
 * Profile presenter.
 */
public class ProfilePresenter extends Presenter<ProfileView> {
    /**
     * Changed only by refresh-pending events. scheduleRefresh arms a countdown only while this is
     * true.
     */
    private boolean refreshPending;
    ProfilePresenter(ProfileView view) {
        super(view);
    }


    /**
     * Wipes the login, password, KR code, token and token validity. Afterwards neither
     * loginWithStoredCredentials nor resumeSession has anything to use.
     */
    final void clearSession() {
        if (view != null) {
            if (view.getActivity() != null) {
                AppPreferences.getInstance(view.getActivity()).setLogin(null);
                AppPreferences.getInstance(view.getActivity()).setPassword(null);
                AppPreferences.getInstance(view.getActivity()).setKr(0);
                AppPreferences.getInstance(view.getActivity()).setToken(null);
                AppPreferences.getInstance(view.getActivity()).setTokenValid(0L);
            }
        }
    }

    final void loadUserData(final boolean silent, final boolean fromLogin) {
        // A silent load shows no progress bar, which lets resumeSession refresh without disturbing
        // the screen.
        if (!silent) {
            view.setProgressVisible(true);
        }

        NetworkUtils.executeIfConnected(view,() -> requestUserData(fromLogin, silent));
    }

    private void requestUserData(boolean fromLogin, boolean silent) {
            ApiCalls.getUserData(view.getActivity(), new UserDataResultHandler(this, fromLogin, silent));
    }

    @Override
    protected void onViewCreated() {
        addDisposable(EventBus.getInstance().refreshEvents().subscribe(refresh -> {
            if (refresh) {
                resumeSession();
            }
        }));

        addDisposable(EventBus.getInstance().refreshPendingEvents().subscribe(refreshPending -> {
            if (refreshPending) {
                this.refreshPending = true;
            } else {
                this.refreshPending = false;
                view.cancelRefreshTimer();
            }
        }));
        addDisposable(EventBus.getInstance().getLogoutObservable().subscribe(clear -> {
            if (clear) {
                view.cancelRefreshTimer();
            }
        }));
    }


    public boolean isRefreshPending() {
        return refreshPending;
    }

    private void requestLogin(String username, String password) {
            ApiCalls.login(view.getActivity(), username, password, new LoginResultHandler(this));
    }

    public void login(final String username, final String password) {
        view.setProgressVisible(true);

        // When offline, the login form is shown again and no request is made.
        NetworkUtils.executeIfConnectedOrElse(view,
                () -> requestLogin(username,password),
                () -> view.showLoginForm()
        );
    }

    public void resumeSession() {
        // Both a positive KR code and a non-empty token are needed. If either is missing nothing
        // happens: no form and no message.
        int kr = AppPreferences.getInstance(view.getActivity()).getKr();
        String token = AppPreferences.getInstance(view.getActivity()).getToken();
        if (kr > 0 && !TextUtils.isEmpty(token)) {
            // If we have both KR code and valid token: just load the user data silently
            loadUserData(true,false);
        }
    }

    public void loginWithStoredCredentials() {
        String login = AppPreferences.getInstance(view.getActivity()).getLogin();
        String password = AppPreferences.getInstance(view.getActivity()).getPassword();
        // Automatic login needs both a stored login and a stored password. Otherwise the form is
        // shown.
        if (!TextUtils.isEmpty(login) && !TextUtils.isEmpty(password)) {
            view.showLoadingScreen();
            login(login, password);
        } else {
            view.showLoginForm();
        }
    }

}
