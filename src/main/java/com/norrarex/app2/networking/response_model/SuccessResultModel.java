/*
 * Wraps a success flag, a message and an AccessRecordModel result parsed by Gson, and implements
 * Parcelable so it can be passed between Android components. writeToParcel writes the flag as a
 * tri-state byte and then the message, and the Parcel constructor reads them back in that same
 * order.
 */
package com.norrarex.app2.networking.response_model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class SuccessResultModel implements Parcelable {
    @SerializedName("success")
    private Boolean success;
    @SerializedName("result")
    private AccessRecordModel result;
    @SerializedName("message")
    private String message;


    public SuccessResultModel(Parcel in) {
        byte tmpSuccess = in.readByte();
        // Decodes the byte written by writeToParcel: 0 restores null, 1 gives true, and any other
        // byte gives false.
        success = tmpSuccess == 0 ? null : tmpSuccess == 1;
        message = in.readString();
    }

    public SuccessResultModel(Boolean success, String message, AccessRecordModel result) {
        this.success = success;
        this.message = message;
        this.result = result;
    }

    public static final Creator<SuccessResultModel> CREATOR = new Creator<SuccessResultModel>() {
        @Override
        public SuccessResultModel createFromParcel(Parcel in) {
            return new SuccessResultModel(in);
        }

        @Override
        public SuccessResultModel[] newArray(int size) {
            return new SuccessResultModel[size];
        }
    };

    public String getMessage() {
        return message;
    }

    public AccessRecordModel getResult() {
        return result;
    }

    public Boolean getSuccess() {
        return success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes null as 0, true as 1 and false as 2, so the Parcel constructor can tell a
        // missing flag from false.
        dest.writeByte((byte) (success == null ? 0 : success ? 1 : 2));
        dest.writeString(message);
    }
}
