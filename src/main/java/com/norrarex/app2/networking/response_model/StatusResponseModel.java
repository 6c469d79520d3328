/*
 * Gson model with an int status, a message and an activateLeft count; PinResponseModel extends it.
 */
package com.norrarex.app2.networking.response_model;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public class StatusResponseModel {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("activateLeft")
    private int activateLeft;

    public int getActivateLeft() {
        return activateLeft;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * A status of 2 is the only value reported as needing confirmation; any other value, including
     * a missing status read as 0, gives false.
     */
    public boolean needToConfirm() {
        return status == 2;
    }
}
