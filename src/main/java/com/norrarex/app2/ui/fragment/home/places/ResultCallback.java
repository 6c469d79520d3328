/*
 * Handles the server's place-list reply for PlacesPresenter. A successful list is stored in
 * AppDataCache and then published through PlaceRepository, whose place-list changes the presenter
 * observes. An error falls back to loadOffline, which publishes the cached places instead.
 */
package com.norrarex.app2.ui.fragment.home.places;

import app.data.AppDataCache;

import com.norrarex.app2.networking.ApiCallback;

import java.util.List;

import repo.PlaceRepository;

class ResultCallback implements ApiCallback {

    final PlacesPresenter presenter;

    ResultCallback(PlacesPresenter presenter) {
        this.presenter = presenter;
    }

    public void saveAndPublish(List places) {

        AppDataCache.getInstance().setPlaces(places);

        PlaceRepository.getInstance().publish(places);
    }

    @Override
    public void onSuccess(Object data) {
        saveAndPublish((List) data);
    }

    @Override
    public void onError(String message) {
        presenter.loadOffline();
    }
}
