/*
 * Holds the list form of a news item, with the same five fields as the details model but taking
 * its description from the short_description key.
 */
package com.norrarex.app2.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class NewsModel {

    /**
     * Mapped from short_description, so this holds the shortened text even though the field is
     * named description.
     */
    @SerializedName("short_description")
    private String description;

    @SerializedName("id")
    private int id;

    @SerializedName("image")
    private String imageUrl;

    @SerializedName("date")
    private String isoDate;

    @SerializedName("title")
    private String title;

    /**
     * Protected, so subclasses and code in the same package can build from a NewsModelBuilder;
     * each value is copied through its setter.
     */
    protected NewsModel(NewsModelBuilder builder) {
        setId(builder.id);
        setTitle(builder.title);
        setIsoDate(builder.isoDate);
        setImageUrl(builder.imageUrl);
        setDescription(builder.description);
    }

    /**
     * Creates an instance with every field at 0 or null, to be filled later by the setters or by
     * Gson.
     */
    public NewsModel() {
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
     * Holds one value per field, which the protected constructor reads directly because this class
     * is nested.
     */
    public static abstract class NewsModelBuilder {
        private int id;
        private String title;
        private String isoDate;
        private String imageUrl;
        private String description;
    }
}
