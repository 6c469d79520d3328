package com.norrarex.app2.networking.response_model;

import N3.c_2;

import androidx.annotation.Keep;

@Keep
public class StatusResponseModel {
    @c_2("status")
    private int status;

    @c_2("message")
    private String message;

    @c_2("activateLeft")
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
     * Only status 2 returns true; every other value, including the default 0, returns false.
     */
    public boolean needToConfirm() {
        return status == 2;
    }
}
