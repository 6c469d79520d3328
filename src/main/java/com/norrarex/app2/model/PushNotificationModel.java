/*
 * Mutable carrier for a push message's fields, filled through setters and read through getters
 * with no checks; @Keep marks the class to be kept when the code is minified.
 */
package com.norrarex.app2.model;

import androidx.annotation.Keep;

/**
 * Content of a received push message: the text to show and the entity that tapping it opens.
 */
@Keep
public class PushNotificationModel {

    private int id;
    /**
     * Paired with entityType to name what a tap opens; stays 0 until its setter runs.
     */
    private int entityId;
    private String title;
    private String body;
    private String entityType;
    /**
     * Null until setUrl runs.
     */
    private String url;

    public void setId(int id) {
        this.id = id;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
