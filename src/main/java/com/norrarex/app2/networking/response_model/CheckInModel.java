/*
 * Plain Gson model for one check-in entry, with setters so its values can be filled or changed
 * after parsing.
 */
package com.norrarex.app2.networking.response_model;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public class CheckInModel {
    @SerializedName("date")
    private String date;
    @SerializedName("pin")
    private String pin;
    @SerializedName("place")
    private String place;
    @SerializedName("status")
    private String status;

    private String statusString;

    public String getDate() {
        return date;
    }

    public String getPin() {
        return pin;
    }

    public String getPlace() {
        return place;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusString(String status) {
        this.statusString = status;
    }
}
