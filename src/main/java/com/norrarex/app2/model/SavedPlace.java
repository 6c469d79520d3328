package com.norrarex.app2.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * A place the user saved on the map: a name (tag), an address with its coordinates, and the icon
 * and colour resources of its marker. id 0 means not stored yet.
 */
@Keep
public class SavedPlace implements Parcelable {

    public static final Creator<SavedPlace> CREATOR = new Creator<SavedPlace>() {
        @Override
        public SavedPlace createFromParcel(Parcel in) {
            return new SavedPlace(in);
        }

        @Override
        public SavedPlace[] newArray(int size) {
            return new SavedPlace[size];
        }
    };

    public int id;
    public String tag;
    public String address;
    public double latitude;
    public double longitude;
    public int iconType;
    public int colorIndex;

    public SavedPlace() {
    }

    protected SavedPlace(Parcel in) {
        id = in.readInt();
        tag = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        iconType = in.readInt();
        colorIndex = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(tag);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(iconType);
        dest.writeInt(colorIndex);
    }
}
