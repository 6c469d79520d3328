/*
 * Starts offer loading for an OffersView: requestOffers hands loadOffers and the view to
 * NetworkUtils.executeIfConnected. loadOffers shows progress, then calls the offers API with an
 * OffersLoadCallback that hides it again.
 */
package com.norrarex.app2.ui.fragment.offers;

import com.norrarex.app2.networking.NetworkUtils;
import com.norrarex.app2.networking.ApiCalls;

import app.ui.base.Presenter;
import offers.OffersView;

public class OffersPresenter extends Presenter {

    OffersPresenter(OffersView view) {
        super(view);
    }

    void requestOffers() {
        NetworkUtils.executeIfConnected(view, this::loadOffers);
    }

    private void loadOffers() {
        ((OffersView) view).setProgressVisible(true);

        ApiCalls.getOffers(((OffersView) view).getActivity(),new OffersLoadCallback(this));
    }

    @Override
    protected void onViewCreated() {

    }
}
