/*
 * Holds the detail data for one place: id, description, note, Facebook and website URLs, a
 * timetable URL, an average rating and image URLs, each mapped from its JSON key. Values arrive
 * through Gson or the private builder constructor. The getters hand back stored references,
 * including the image list itself.
 */
package com.norrarex.app2.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class PlaceDetailsModel {

    /**
     * The rating is kept as a float exactly as sent, and no range is enforced here.
     */
    @SerializedName("averageRating")
    private float averageRating;

    @SerializedName("description")
    private String description;

    @SerializedName("facebookUrl")
    private String facebookUrl;

    @SerializedName("id")
    private int id;

    /**
     * The images key maps to imageUrls; a missing key leaves it null rather than an empty list.
     */
    @SerializedName("images")
    private List<String> imageUrls;

    @SerializedName("note")
    private String note;

    /**
     * The timeTable key holds a URL string, stored as timeTableUrl.
     */
    @SerializedName("timeTable")
    private String timeTableUrl;

    @SerializedName("websiteUrl")
    private String websiteUrl;

    /**
     * Copies all eight builder values through the setters; any value the builder never set becomes
     * 0, 0f or null.
     */
    private PlaceDetailsModel(PlaceDetailsModelBuilder builder) {
        setId(builder.id);
        setDescription(builder.description);
        setNote(builder.note);
        setFacebookUrl(builder.facebookUrl);
        setWebsiteUrl(builder.websiteUrl);
        setTimeTableUrl(builder.timeTableUrl);
        setAverageRating(builder.averageRating);
        setImageUrls(builder.imageUrls);
    }

    public float getAverageRating() {
        return averageRating;
    }

    public String getDescription() {
        return description;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public int getId() {
        return id;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getNote() {
        return note;
    }

    public String getTimeTableUrl() {
        return timeTableUrl;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTimeTableUrl(String timeTableUrl) {
        this.timeTableUrl = timeTableUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    /**
     * Holds one value per model field for the private constructor above, which reads them directly
     * because this class is nested.
     */
    public static abstract class PlaceDetailsModelBuilder {
        private int id;
        private String description;
        private String note;
        private String facebookUrl;
        private String websiteUrl;
        private String timeTableUrl;
        private float averageRating;
        private List<String> imageUrls;
    }
}
