/*
 * Wraps a list of notifications under a single items field; the list stays null until set.
 */
package com.norrarex.app2.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class NotificationResponse {

    private List<NotificationModel> items;

    public List<NotificationModel> getItems() {
        return items;
    }

    public void setItems(List<NotificationModel> items) {
        this.items = items;
    }
}
