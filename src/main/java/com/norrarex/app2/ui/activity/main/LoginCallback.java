/*
 * Receives login results for MainPresenter and reads the presenter's view and homeFragment
 * directly. A positive KR code moves on to reloading user data. Otherwise the callback marks the
 * user as logged out, refreshes news and reports NO_VALID_CONTRACT. A list result is treated as a
 * set of error codes: login state goes false, and for the two account codes the stored credentials
 * are wiped.
 */
package com.norrarex.app2.ui.activity.main;

import com.norrarex.app2.networking.ListCallback;
import com.norrarex.app2.networking.response_model.LoginResponseModel;

import java.util.List;

import app.data.AppPreferences;

import events.EventBus;

import app.callback.ActionCallback;

class LoginCallback implements ListCallback {
    final MainPresenter presenter;

    LoginCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        handleLoginSuccess((LoginResponseModel) result);
    }

    @Override
    public void onListSuccess(List result) {
        EventBus.getInstance().setLoginState(false);
        presenter.homeFragment.refreshNews();
        // Clearing both login and password makes MainPresenter.autoLogin find empty values and
        // only refresh news, instead of retrying credentials the server rejected.
        if (result.contains("ACC_INVALID_AUTHENTICATION") || result.contains("ACC_INACTIVE_USER")) {
            AppPreferences.getInstance(presenter.view.getActivity()).setPassword(null);
            AppPreferences.getInstance(presenter.view.getActivity()).setLogin(null);
        }
    }

    public void handleLoginSuccess(LoginResponseModel response) {
        // For example, a code of 0 or a negative code takes the else branch, and the user is
        // treated as having no valid contract.
        if (response.getUser().getKrCodeAsInteger() > 0) {
            presenter.reloadUserData();
        } else {
            EventBus.getInstance().setLoginState(false);
            presenter.homeFragment.refreshNews();
            presenter.view.setCallback(ActionCallback.NO_VALID_CONTRACT);
        }
    }

    @Override
    public void onError(String error) {
        EventBus.getInstance().setLoginState(false);
        // Even after a login error, user data is reloaded. That reload is handed to
        // NetworkUtils.executeIfConnected, and its result lands in UserDataCallback.
        presenter.reloadUserData();
    }
}
