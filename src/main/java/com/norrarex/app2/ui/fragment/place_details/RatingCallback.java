/*
 * Handles the server's reply to a rating submission. On success it shows the Float the server
 * returned and saves the user's own rating for this place in app preferences. On error it shows
 * the post-error string and saves nothing.
 */
package com.norrarex.app2.ui.fragment.place_details;

import views.PlaceDetailsView;

import com.norrarex.app2.R;
import com.norrarex.app2.networking.ApiCallback;

import app.data.AppPreferences;

class RatingCallback implements ApiCallback {

    final PlaceDetailsPresenter presenter;
    final int placeId;
    /**
     * The value the user submitted, stored so it can be saved after a successful response.
     */
    final int rating;

    RatingCallback(PlaceDetailsPresenter presenter, int placeId, int rating) {
        this.presenter = presenter;
        this.placeId = placeId;
        this.rating = rating;
    }

    @Override
    public void onSuccess(Object response) {
        handleRating((Float) response);
    }

    /**
     * The parameter shadows the field: the server's Float is displayed, while this.rating, the
     * user's submitted value, is what gets saved under placeId.
     */
    public void handleRating(Float rating) {
        ((PlaceDetailsView) presenter.view).showRating(rating);
        AppPreferences.getInstance(((PlaceDetailsView) presenter.view).getActivity()).setRating(placeId, this.rating);
    }

    @Override
    public void onError(String error) {
        ((PlaceDetailsView) presenter.view).showErrorMessage(((PlaceDetailsView) presenter.view).getActivity().getString(R.string.server_post_error));
    }
}
