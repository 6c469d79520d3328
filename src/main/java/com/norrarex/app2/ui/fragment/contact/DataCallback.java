/*
 * Receives the opening-times API result for ContactPresenter and forwards it to the presenter's
 * view. On success it hides the progress bar and shows the times; on error it hides the progress
 * bar and shows a connection error.
 */
package com.norrarex.app2.ui.fragment.contact;

import com.norrarex.app2.model.ContactOpenTimesModel;
import com.norrarex.app2.networking.ApiCallback;

class DataCallback implements ApiCallback<ContactOpenTimesModel> {

    final ContactPresenter presenter;

    DataCallback(ContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ContactOpenTimesModel response) {
        handleSuccess(response);
    }

    public void handleSuccess(ContactOpenTimesModel response) {
        // Both paths do nothing when the presenter's view is null.
        if (presenter.view != null) {
            presenter.view.setProgressVisible(false);
            presenter.view.showContactOpenTimes(response);
        }
    }

    @Override
    public void onError(String message) {
        if (presenter.view != null) {
            presenter.view.setProgressVisible(false);
            presenter.view.showConnectionError();
        }
    }

}
