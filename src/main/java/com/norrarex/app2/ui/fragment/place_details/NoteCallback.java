/*
 * Callback for the "read" notification event, which has no visible effect: a success response is
 * cast and dropped, and errors leave the view unchanged.
 */
package com.norrarex.app2.ui.fragment.place_details;

import com.norrarex.app2.networking.ApiCallback;
import com.norrarex.app2.networking.response_model.ResponseModel;

class NoteCallback implements ApiCallback {

    final PlaceDetailsPresenter presenter;

    NoteCallback(PlaceDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast still runs, so a non-ResponseModel response throws even though nothing is done
        // with it.
        handleResponse((ResponseModel) response);
    }

    // The response is ignored
    public void handleResponse(ResponseModel response) {}

    @Override
    public void onError(String error) {}
}
