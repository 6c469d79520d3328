/*
 * Handles the reply to the deleted event that NotificationsPresenter sends. onSuccess casts the
 * response to ResponseModel and passes it to handleDeleteResponse. The row itself is removed
 * locally by the presenter, independently of this reply.
 */
package com.norrarex.app2.ui.fragment.notifications;

import com.norrarex.app2.networking.ApiCallback;
import com.norrarex.app2.networking.response_model.ResponseModel;

class DeleteNotificationCallback implements ApiCallback {
    final NotificationsPresenter presenter;

    DeleteNotificationCallback(NotificationsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast throws ClassCastException if the response is not a ResponseModel.
        handleDeleteResponse((ResponseModel) response);
    }

    public void handleDeleteResponse(ResponseModel responseModel) {

    }

    @Override
    public void onError(String errorMessage) {

    }
}
