/*
 * Starts the place-screen network requests and hands each result to a callback object. Each
 * request method passes a lambda to NetworkUtils.executeIfConnected along with the view, and that
 * helper decides whether the loader runs. The two loaders show the progress indicator, and their
 * callbacks hide it again. Each call builds a new callback holding this presenter, and the
 * callback reaches the UI through presenter.view.
 */
package com.norrarex.app2.ui.fragment.place_details;

import views.PlaceDetailsView;

import app.ui.base.Presenter;

import com.norrarex.app2.networking.ApiCalls;
import com.norrarex.app2.networking.NetworkUtils;

/**
 * The view is stored as a base type by Presenter, so every use here casts it to PlaceDetailsView.
 */
class PlaceDetailsPresenter extends Presenter {

    PlaceDetailsPresenter(PlaceDetailsView view) {
        super(view);
    }

    @Override
    protected void onViewCreated() {
        // Not implemented
    }

    // Load the place from the place list
    void requestPlaceFromList(final int placeId) {
        // The id is captured by the lambda and used only when the deferred loader actually runs.
        NetworkUtils.executeIfConnected(view, () -> loadPlaceFromList(placeId));
    }

    void requestPlaceDetails(final int placeId) {
        NetworkUtils.executeIfConnected(view, () -> loadPlaceDetails(placeId));
    }

    void requestRating(final int placeId, final int rating) {
        NetworkUtils.executeIfConnected(view, () -> sendRating(placeId, rating));
    }

    void requestNoteRead(final String id) {
        NetworkUtils.executeIfConnected(view, () -> markNoteRead(id));
    }

    // ------------------------------------------------------------------------------------
    // Loading place details
    // ------------------------------------------------------------------------------------
    private void loadPlaceFromList(final int placeId) {
        ((PlaceDetailsView) view).setProgressVisible(true);
        // Requests the whole place list instead of a single place; PlaceListCallback then picks
        // out the entry whose id matches placeId.
        ApiCalls.getPlaceList(((PlaceDetailsView) view).getActivity(), new PlaceListCallback(this, placeId));
    }

    private void loadPlaceDetails(final int placeId) {
        ((PlaceDetailsView) view).setProgressVisible(true);
        ApiCalls.getPlaceDetails(((PlaceDetailsView) view).getActivity(), placeId, new DetailsCallback(this));
    }

    // ------------------------------------------------------------------------------------
    // Marking note as read
    // ------------------------------------------------------------------------------------
    private void markNoteRead(String noteId) {
        // Sends the fixed event name "read" for the given note id; unlike the loaders, it shows no
        // progress.
        ApiCalls.pushNotificationEvent(((PlaceDetailsView) view).getActivity(), noteId, "read", new NoteCallback(this));
    }

    private void sendRating(int placeId, int rating) {
        // The callback gets both the id and the submitted rating, so it can store the user's own
        // value once the server accepts it.
        ApiCalls.rate(((PlaceDetailsView) view).getActivity(), placeId, rating, new RatingCallback(this, placeId, rating));
    }
}
