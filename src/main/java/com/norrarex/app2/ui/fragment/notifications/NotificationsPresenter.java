/*
 * Turns events from the notifications screen into API requests and navigation. reload shows
 * progress and fetches a page of 10 from an offset. dismiss removes a row and reports it as
 * deleted. Taps are routed by entity type. Network work goes through
 * NetworkUtils.executeIfConnected, and replies return through LoadNotificationsCallback and
 * DeleteNotificationCallback.
 */
package com.norrarex.app2.ui.fragment.notifications;

import com.norrarex.app2.model.NotificationModel;
import com.norrarex.app2.networking.NetworkUtils;
import com.norrarex.app2.networking.ApiCalls;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.Presenter;

public class NotificationsPresenter extends Presenter{

    NotificationsPresenter(NotificationsView view) {
        super(view);
    }

    @Override
    protected void onViewCreated() {

    }

    void reload(int loadedCount) {
        ((NotificationsView)view).setProgressVisible(true);
        // loadedCount becomes the offset of the page request.
        NetworkUtils.executeIfConnected(view,()->loadPage(loadedCount));
    }

    void dismiss(int position,String id){
        // The row is removed locally whether or not the delete request is sent.
        NetworkUtils.executeIfConnected(view,()->deleteRemote(id));
        ((NotificationsView)view).removeItem(position);
    }

    void onNotificationClicked(int adapterPosition, NotificationModel notificationModel) {
        // For example, the type "news" opens news details. A type that matches no case opens
        // nothing, but the item is still marked read below. A null type throws
        // NullPointerException from the switch.
        switch (notificationModel.getEntityType()) {
            case "url": {
                ((NotificationsView) view).openWebPage(notificationModel);
                break;
            }
            case "news": {
                ((NotificationsView) view).openNewsDetails(notificationModel);
                break;
            }
            case "place": {
                ((NotificationsView) view).openPlaceDetails(notificationModel);
                break;
            }
        }
        ((NotificationsView) view).updateItemStatus(adapterPosition, "read");
    }

    private void loadPage(int offset) {
        // Passes the offset and a fixed page size of 10. For example, after two full pages
        // loadedCount is 20.
        ApiCalls.getNotifications(((NotificationsView) view).getActivity(), offset, 10, false, new LoadNotificationsCallback(NotificationsPresenter.this));
    }

    /**
     * Builds a new list and leaves the input unchanged. Elements are cast to NotificationModel, so
     * an element of any other type throws ClassCastException.
     */
    final List filterActive(List notificationModels) {
        List filtered = new ArrayList();
        for (NotificationModel notificationModel : (List<NotificationModel>) notificationModels) {
            if (!notificationModel.isDeleted()) {
                filtered.add(notificationModel);
            }
        }
        return filtered;
    }

    private void deleteRemote(String notificationId) {
        ApiCalls.pushNotificationEvent(((NotificationsView) view).getActivity(), notificationId, "deleted", new DeleteNotificationCallback(NotificationsPresenter.this));
    }
}
