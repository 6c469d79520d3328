/*
 * Presenter for the contact screen. fetchWhenOnline passes fetchOpeningTimes and the view to
 * NetworkUtils.executeIfConnected, and fetchOpeningTimes then requests the opening times with a
 * DataCallback that reports back to the view.
 */
package com.norrarex.app2.ui.fragment.contact;

import com.norrarex.app2.networking.ApiCalls;
import com.norrarex.app2.networking.NetworkUtils;

import app.ui.base.Presenter;

import app.contact.ContactOpenTimesCallback;

public class ContactPresenter extends Presenter<ContactOpenTimesCallback> {

    ContactPresenter(ContactOpenTimesCallback view) {
        super(view);
    }

    @Override
    protected void onViewCreated() {
        // no-op
    }

    void fetchWhenOnline() {
        NetworkUtils.executeIfConnected(view, this::fetchOpeningTimes);
    }

    private void fetchOpeningTimes() {
        // Progress is shown before the request, and DataCallback hides it on both success and
        // error.
        view.setProgressVisible(true);
        ApiCalls.getContactOpenTimes(view.getActivity(), new DataCallback(this));
    }

}
