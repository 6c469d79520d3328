/*
 * Delivers one page of notifications from the API to the notifications screen. On success or on
 * error it first hides the loading indicator, then shows either the list or the error message.
 * Each path checks presenter.view first, so a reply that arrives after the view is gone is
 * dropped.
 */
package com.norrarex.app2.ui.fragment.notifications;

import com.norrarex.app2.networking.ApiCallback;

import java.util.List;

class LoadNotificationsCallback implements ApiCallback {
    final NotificationsPresenter presenter;

    LoadNotificationsCallback(NotificationsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        // This is a raw List cast. Its elements are cast to NotificationModel later, when the
        // presenter filters them.
        handleNotifications((List) response);
    }

    public void handleNotifications(List notifications) {
        if (presenter.view != null) {
            ((NotificationsView) presenter.view).setProgressVisible(false);
            ((NotificationsView) presenter.view).showNotifications(notifications);
        }
    }

    @Override
    public void onError(String errorMessage) {
        if (presenter.view != null) {
            ((NotificationsView) presenter.view).setProgressVisible(false);
            ((NotificationsView) presenter.view).showErrorMessage(errorMessage);
        }
    }
}
