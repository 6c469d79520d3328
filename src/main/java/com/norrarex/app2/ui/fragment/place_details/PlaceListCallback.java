/*
 * Shows one place taken from the full place list. The success path hides progress and then scans
 * the list for the requested id. Errors hide progress and show the timeout message.
 */
package com.norrarex.app2.ui.fragment.place_details;

import views.PlaceDetailsView;

import com.norrarex.app2.model.PlaceModel;
import com.norrarex.app2.networking.ApiCallback;

import java.util.List;

class PlaceListCallback implements ApiCallback {

    final PlaceDetailsPresenter presenter;
    final int placeId;

    PlaceListCallback(PlaceDetailsPresenter presenter, int placeId) {
        this.presenter = presenter;
        this.placeId = placeId;
    }

    @Override
    public void onSuccess(Object response) {
        // Unchecked cast: the list elements are assumed to be PlaceModel and are only checked when
        // the loop reads them.
        handlePlaceList((List<PlaceModel>) response);
    }

    public void handlePlaceList(List<PlaceModel> places) {
        ((PlaceDetailsView) presenter.view).setProgressVisible(false);

        // Only the first match is shown because of the break: with ids [3, 7, 7] and placeId 7,
        // the second element is displayed. If no id matches, only the progress indicator changes.
        for (PlaceModel place : places) {
            if (place.getId() == placeId) {
                ((PlaceDetailsView) presenter.view).showPlace(place);
                break;
            }
        }
    }

    @Override
    public void onError(String error) {
        ((PlaceDetailsView) presenter.view).setProgressVisible(false);
        ((PlaceDetailsView) presenter.view).showTimeoutError();
    }
}
