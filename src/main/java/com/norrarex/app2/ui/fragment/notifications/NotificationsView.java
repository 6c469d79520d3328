/*
 * Declares what NotificationsPresenter needs from the notifications screen: changes to list items
 * by adapter position, adding loaded items, and opening the web, news or place screen for a
 * notification. NotificationsFragment implements it.
 */
package com.norrarex.app2.ui.fragment.notifications;

import com.norrarex.app2.model.NotificationModel;

import java.util.List;

import app.ui.base.BaseView;

interface NotificationsView extends BaseView {
    void removeItem(int position);

    void openNewsDetails(NotificationModel notification);

    void openPlaceDetails(NotificationModel notification);

    void showNotifications(List notificationModels);

    void updateItemStatus(int adapterPosition, String status);

    void openWebPage(NotificationModel notification);
}
