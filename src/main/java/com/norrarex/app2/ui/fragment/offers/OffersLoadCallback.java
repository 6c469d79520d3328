/*
 * Passes the offers API result to the presenter's view. Either outcome hides the progress bar
 * first; then a success shows the list, and any error, whatever its message, shows the timeout
 * error.
 */
package com.norrarex.app2.ui.fragment.offers;

import com.norrarex.app2.networking.ApiCallback;

import java.util.List;

import offers.OffersView;

class OffersLoadCallback implements ApiCallback {

    final OffersPresenter presenter;

    OffersLoadCallback(OffersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a List; anything else fails the cast.
        deliverOffers((List) result);
    }

    public void deliverOffers(List infoList) {
        ((OffersView) presenter.view).setProgressVisible(false);
        ((OffersView) presenter.view).showOffers(infoList);
    }

    @Override
    public void onError(String error) {
        ((OffersView) presenter.view).setProgressVisible(false);
        ((OffersView) presenter.view).showTimeoutError();
    }
}
