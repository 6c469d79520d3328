/*
 * A notification item that Gson fills from server JSON, each field taken from the key in its
 * SerializedName. Only status can change after parsing. isRead and isDeleted compare status to
 * fixed strings with the constant first, so a missing or null status reports false for both.
 */
package com.norrarex.app2.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One item of the notification list. entityType is "url", "news" or "place"; status is "read" or
 * "deleted" once the user acted on it, anything else counts as unread.
 */
@Keep
public class NotificationModel {

    @SerializedName("notificationId")
    private String notificationId;

    @SerializedName("title")
    private String title;

    @SerializedName("body")
    private String body;

    @SerializedName("image")
    private String image;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("entityType")
    private String entityType;

    /**
     * This is a primitive int, so when the key is absent Gson leaves 0, and 0 cannot be told apart
     * from a missing id.
     */
    @SerializedName("entityId")
    private int entityId;

    @SerializedName("url")
    private String url;

    @SerializedName("status")
    private String status;

    public String getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImage() {
        return image;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEntityType() {
        return entityType;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Lets the app mark an item locally; for example, setStatus("read") makes isRead true and
     * isDeleted false.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isRead() {
        return "read".equals(status);
    }

    public boolean isDeleted() {
        return "deleted".equals(status);
    }
}
