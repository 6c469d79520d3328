/*
 * Represents one offer read from JSON and passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel move the seven fields in the same order, which lets an
 * offer that was written out be read back intact.
 */
package com.norrarex.app2.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class OfferModel implements Parcelable {

    /**
     * Android looks up this static field by the name CREATOR to rebuild offers, and arrays of
     * them, from a Parcel.
     */
    public static final Creator<OfferModel> CREATOR = new Creator<OfferModel>() {
        @Override
        public OfferModel createFromParcel(Parcel in) {
            return new OfferModel(in);
        }

        @Override
        public OfferModel[] newArray(int size) {
            return new OfferModel[size];
        }
    };

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("text")
    private String text;

    /**
     * The JSON key smallimg maps to thumbnail, and largeimg maps to image.
     */
    @SerializedName("smallimg")
    private String thumbnail;

    @SerializedName("largeimg")
    private String image;

    @SerializedName("category")
    private String category;

    /**
     * Reads in exactly the order writeToParcel writes: id, title, subtitle, text, thumbnail,
     * image, category. Adding or moving a field on only one side shifts every later value.
     */
    protected OfferModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        text = in.readString();
        thumbnail = in.readString();
        image = in.readString();
        category = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategory() {
        return category;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getText() {
        return text;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(text);
        dest.writeString(thumbnail);
        dest.writeString(image);
        dest.writeString(category);
    }
}
