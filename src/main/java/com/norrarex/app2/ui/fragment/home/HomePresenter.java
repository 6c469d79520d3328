package com.norrarex.app2.ui.fragment.home;

import app.ui.base.Presenter;

import com.norrarex.app2.networking.response_model.UserDataResponseModel;

import events.EventHub;

import views.HomeView;

/**
 * Tracks whether user data has arrived. HomeFragment reads this flag when it sets up the profile
 * tab header.
 */
class HomePresenter extends Presenter {

    private boolean userLoaded;

    HomePresenter(HomeView view) {
        super(view);
    }

    @Override
    protected void onViewCreated() {
        addDisposable(EventHub.getDefault().userDataObservable().subscribe(r -> userLoaded = true));
        // A true from logoutObservable resets the flag to false. A false leaves the flag
        // unchanged.
        addDisposable(EventHub.getDefault().logoutObservable().subscribe(r -> {if (r) userLoaded = false;}));
    }

    boolean isUserLoaded() {
        return userLoaded;
    }
}
