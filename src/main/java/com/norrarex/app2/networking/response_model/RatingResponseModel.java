/*
 * Gson model holding only the average rating as a float, which is 0 when absent.
 */
package com.norrarex.app2.networking.response_model;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public class RatingResponseModel {
    @SerializedName("avgRating")
    private float avgRating;

    public float getAvgRating() {
        return avgRating;
    }
}
