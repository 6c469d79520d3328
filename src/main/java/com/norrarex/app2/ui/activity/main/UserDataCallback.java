/*
 * Receives the user-data fetch result for MainPresenter. On success, the data goes to the home
 * fragment first and is then published on EventBus together with a logged-in state. On error, the
 * callback publishes a logged-out state and refreshes news.
 */
package com.norrarex.app2.ui.activity.main;

import com.norrarex.app2.networking.ApiCallback;
import com.norrarex.app2.networking.response_model.UserDataResponseModel;

import events.EventBus;

class UserDataCallback implements ApiCallback {
    final MainPresenter presenter;

    UserDataCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        handleUserData((UserDataResponseModel) result);
    }

    public void handleUserData(UserDataResponseModel userData) {
        // The fragment is updated before the EventBus posts, so it already holds the data when
        // subscribers react.
        presenter.homeFragment.onUserDataLoaded(userData);
        EventBus.getInstance().setUserData(userData);
        EventBus.getInstance().setLoginState(true);
    }

    @Override
    public void onError(String error) {
        EventBus.getInstance().setLoginState(false);
        presenter.homeFragment.refreshNews();
    }
}
