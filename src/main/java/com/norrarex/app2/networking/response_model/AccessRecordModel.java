/*
 * Holds one access record parsed by Gson from the annotated JSON keys and implements Parcelable so
 * it can be passed between Android components. writeToParcel writes the six strings, then a
 * tri-state byte for confirmed, then note and reference. The Parcel constructor reads them back in
 * exactly that order, so any new field must be added at the same position in both. The
 * four-argument constructor fills only place, time, user and cardNumber and leaves the other
 * fields null.
 */
package com.norrarex.app2.networking.response_model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class AccessRecordModel implements Parcelable {

    @SerializedName("place")
    private String place;
    @SerializedName("time")
    private String time;
    @SerializedName("user")
    private String user;
    @SerializedName("company")
    private String company;
    @SerializedName("package")
    private String pkg;
    @SerializedName("cardNumber")
    private String cardNumber;

    private Boolean confirmed;
    private String note;
    private String reference;

    public AccessRecordModel(Parcel in) {
        place = in.readString();
        time = in.readString();
        user = in.readString();
        company = in.readString();
        pkg = in.readString();
        cardNumber = in.readString();
        byte tmpConfirmed = in.readByte();
        // Decodes the byte written by writeToParcel: 0 restores null, 1 gives true, and any other
        // value (2 as written) gives false.
        confirmed = tmpConfirmed == 0 ? null : tmpConfirmed == 1;
        note = in.readString();
        reference = in.readString();
    }

    public AccessRecordModel(String place, String time, String user, String cardNumber) {
        this.place = place;
        this.time = time;
        this.user = user;
        this.cardNumber = cardNumber;
    }

    public static final Creator<AccessRecordModel> CREATOR = new Creator<AccessRecordModel>() {
        @Override
        public AccessRecordModel createFromParcel(Parcel in) {
            return new AccessRecordModel(in);
        }

        @Override
        public AccessRecordModel[] newArray(int size) {
            return new AccessRecordModel[size];
        }
    };

    public String getCard() {
        return cardNumber;
    }

    public String getPlace() {
        return place;
    }

    /**
     * Returns the raw time string as parsed; no date parsing or formatting happens here.
     */
    public String getDateOfCheckin() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(place);
        dest.writeString(time);
        dest.writeString(user);
        dest.writeString(company);
        dest.writeString(pkg);
        dest.writeString(cardNumber);
        // Encodes the nullable Boolean as 0 for null, 1 for true and 2 for false, matching the
        // decoding in the Parcel constructor.
        dest.writeByte((byte) (confirmed == null ? 0 : confirmed ? 1 : 2));
        dest.writeString(note);
        dest.writeString(reference);
    }
}
