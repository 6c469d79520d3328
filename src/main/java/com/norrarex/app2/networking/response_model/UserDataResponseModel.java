/*
 * Gson model for a user's card data: an int status, a nested Message with card details and recent
 * check-ins, and a kr value that can be set after parsing. The card-state checks canEnter,
 * isLimited and isBlocked all go through getCardStatus, which parses the Message's cardStatus
 * string. hasContract and hasEPass compare cardType without regard to case, and alreadyActivated
 * compares the stored deviceId with the id from DeviceInfo.
 */
package com.norrarex.app2.networking.response_model;

import com.google.gson.annotations.SerializedName;

import android.content.Context;

import androidx.annotation.Keep;

import java.util.List;

import app.styleable.DeviceInfo;

@Keep
public class UserDataResponseModel {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private Message message;
    private int kr;

    /**
     * Returns -1 when message is null or cardStatus is not an integer (for example null or "x"),
     * so that none of the status checks below match.
     */
    private int getCardStatus() {
        if (message != null) {
            try {
                return Integer.parseInt(message.getCardStatus());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * True only when a context is given, a message with a deviceId exists, and that id equals
     * DeviceInfo.getAndroidId for this context, ignoring case.
     */
    public boolean alreadyActivated(Context context) {
        return (context != null &&
                (message != null) &&
                message.getDeviceId() != null &&
                message.getDeviceId().equalsIgnoreCase(DeviceInfo.getAndroidId(context)));
    }

    /**
     * Status values map as follows: 1 allows entry, 2 or 3 counts as limited, 4 as blocked, and -1
     * from a missing or bad value matches none of them.
     */
    public boolean canEnter() {
        return getCardStatus() == 1;
    }

    public int getKr() {
        return kr;
    }

    public Message getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public boolean hasContract() {
        return (message != null) &&
                !message.getCardType().equalsIgnoreCase("nincs");
    }

    public boolean hasEPass() {
        return (message != null) &&
                message.getCardType().equalsIgnoreCase("E-pass");
    }

    public boolean isBlocked() {
        return getCardStatus() == 4;
    }

    public boolean isLimited() {
        return (getCardStatus() == 2) || (getCardStatus() == 3);
    }

    public void setKr(int kr) {
        this.kr = kr;
    }

    /**
     * Non-static inner class holding the fields of the nested message object, including the card
     * details and the list of recent check-ins.
     */
    @Keep
    public class Message {
        @SerializedName("name")
        private String name;
        @SerializedName("deviceId")
        private String deviceId;
        @SerializedName("cardNumber")
        private String cardNumber;
        @SerializedName("credit")
        private int credit;
        @SerializedName("cardStatus")
        private String cardStatus;
        @SerializedName("cardType")
        private String cardType;
        /**
         * The JSON key refreshAfter is read into refreshSec.
         */
        @SerializedName("refreshAfter")
        private int refreshSec;
        @SerializedName("lastCheckIns")
        private List<CheckInModel> lastCheckIns;
        @SerializedName("package")
        private String pkg;

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public String getCardType() {
            return cardType;
        }

        public int getCredit() {
            return credit;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public List<CheckInModel> getLastCheckIns() {
            return lastCheckIns;
        }

        public String getName() {
            return name;
        }

        public String getPkg() {
            return pkg;
        }

        public int getRefreshSec() {
            return refreshSec;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }
    }
}
