/*
 * Turns the place-details response into screen updates on the presenter's view. On success it
 * hides the progress indicator and shows the model. On any error it hides progress and shows the
 * timeout message, whatever the error text says.
 */
package com.norrarex.app2.ui.fragment.place_details;

import views.PlaceDetailsView;

import com.norrarex.app2.model.PlaceDetailsModel;
import com.norrarex.app2.networking.ApiCallback;

class DetailsCallback implements ApiCallback {

    final PlaceDetailsPresenter presenter;

    DetailsCallback(PlaceDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast assumes the response is a PlaceDetailsModel; any other type throws
        // ClassCastException before the view is touched.
        showDetails((PlaceDetailsModel) response);
    }

    public void showDetails(PlaceDetailsModel place) {
        ((PlaceDetailsView) presenter.view).setProgressVisible(false);

        ((PlaceDetailsView) presenter.view).showPlaceDetails(place);
    }

    @Override
    public void onError(String error) {
        ((PlaceDetailsView) presenter.view).setProgressVisible(false);
        ((PlaceDetailsView) presenter.view).showTimeoutError();
    }
}
