package com.norrarex.app2.networking.response_model;

import N3.c_2;

import androidx.annotation.Keep;

/**
 * Holds only the average rating, as a float; it stays 0 when unset.
 */
@Keep
public class RatingResponseModel {
    @c_2("avgRating")
    private float avgRating;

    public float getAvgRating() {
        return avgRating;
    }
}
