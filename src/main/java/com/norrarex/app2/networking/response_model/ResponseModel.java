package com.norrarex.app2.networking.response_model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Plain reply of the notification event call, e.g. {"status":"OK"}.
 */
@Keep
public class ResponseModel {

    @SerializedName("status")
    private String status;
}
