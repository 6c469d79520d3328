package com.norrarex.app2.networking.response_model;

import N3.c_2;

import androidx.annotation.Keep;

/**
 * Adds an int valid value to the shared status, message and activateLeft.
 */
@Keep
public class PinResponseModel extends StatusResponseModel {
    @c_2("valid")
    private int valid;

    public int getValid() {
        return valid;
    }
}
