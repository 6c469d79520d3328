/*
 * Extends the int-status model with a valid value from JSON, which stays 0 when the key is absent.
 */
package com.norrarex.app2.networking.response_model;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public class PinResponseModel extends StatusResponseModel {
    @SerializedName("valid")
    private int valid;

    public int getValid() {
        return valid;
    }
}
