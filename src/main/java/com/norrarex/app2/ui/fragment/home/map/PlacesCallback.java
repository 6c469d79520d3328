/*
 * Receives the network place list for MapPresenter. On success it caches and publishes the list,
 * and on error it falls back to the presenter's cached load, so both outcomes publish into
 * PlaceRepository.
 */
package com.norrarex.app2.ui.fragment.home.map;

import com.norrarex.app2.networking.ApiCallback;

import java.util.List;

import app.data.AppDataCache;
import repo.PlaceRepository;

class PlacesCallback implements ApiCallback {

    final MapPresenter presenter;

    PlacesCallback(MapPresenter p) {
        presenter = p;
    }

    @Override
    public void onSuccess(Object placeList) {
        publishPlaces((List) placeList);
    }

    public void publishPlaces(List placeList) {
        // The list is cached before publishing, so a later offline loadCachedPlaces sees it.
        AppDataCache.getInstance().setPlaces(placeList);
        PlaceRepository.getInstance().publish(placeList);
    }

    @Override
    public void onError(String error) {
        presenter.loadCachedPlaces();
    }
}
