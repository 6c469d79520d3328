/*
 * Holds the full form of one news item: id, title, date string, image URL and long description,
 * each mapped from its JSON key.
 */
package com.norrarex.app2.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class NewsDetailsModel {

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private int id;

    /**
     * The image key maps to imageUrl; the value is kept as a string and not checked.
     */
    @SerializedName("image")
    private String imageUrl;

    /**
     * The date key is stored as an unparsed string; nothing here checks or converts its format.
     */
    @SerializedName("date")
    private String isoDate;

    @SerializedName("title")
    private String title;

    /**
     * Private, so only code inside this class and its nested types can call it; it copies each
     * builder field through the public setters.
     */
    private NewsDetailsModel(NewsDetailsModelBuilder builder) {
        setId(builder.id);
        setTitle(builder.title);
        setIsoDate(builder.isoDate);
        setImageUrl(builder.imageUrl);
        setDescription(builder.description);
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsoDate() {
        return isoDate;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsoDate(String isoDate) {
        this.isoDate = isoDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Holds one value per model field, and the private constructor above reads these directly
     * because the class is nested.
     */
    public static abstract class NewsDetailsModelBuilder {
        private int id;
        private String title;
        private String isoDate;
        private String imageUrl;
        private String description;
    }
}
