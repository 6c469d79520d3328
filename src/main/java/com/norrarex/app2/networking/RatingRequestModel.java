/*
 * Request body for submitting a place rating, built through the nested Builder. build passes the
 * builder to the private constructor, which copies rating, placeId and langCode through the
 * setters. The @SerializedName keys fix the names Gson writes.
 */
package com.norrarex.app2.networking;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public class RatingRequestModel {
    @SerializedName("langCode")
    private String langCode;

    @SerializedName("placeId")
    private int placeId;

    @SerializedName("rating")
    private int rating;

    private RatingRequestModel(Builder builder) {
        setRating(builder.rating);
        setPlaceId(builder.placeId);
        setLangCode(builder.langCode);
    }

    public String getLangCode() {
        return langCode;
    }

    public int getPlaceId() {
        return placeId;
    }

    public int getRating() {
        return rating;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * Unset fields keep Java defaults: a builder given only withRating(4) yields placeId 0 and a
     * null langCode.
     */
    public static final class Builder {
        private int rating;
        private int placeId;
        private String langCode;

        /**
         * Each call returns a new instance, so later with-calls do not change models already
         * built.
         */
        public RatingRequestModel build() {
            return new RatingRequestModel(this);
        }

        public Builder withLangCode(String langCode) {
            this.langCode = langCode;
            return this;
        }

        public Builder withPlaceId(int placeId) {
            this.placeId = placeId;
            return this;
        }

        public Builder withRating(int rating) {
            this.rating = rating;
            return this;
        }
    }
}
