/*
 * Models a contact's opening times as a list of items, each pairing open and close time strings
 * with the days they apply to, plus an optional note and a flag about that note.
 */
package com.norrarex.app2.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ContactOpenTimesModel {

    /**
     * The JSON key is the singular item while the field holds a list; if the key is missing, the
     * field stays null.
     */
    @SerializedName("item")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    @Keep
    public static class Item {

        @SerializedName("closeTime")
        private String closeTime;

        /**
         * Days arrive as plain integers and are neither checked nor interpreted in this class.
         */
        @SerializedName("days")
        private List<Integer> days;

        /**
         * The JSON key and the field keep the is prefix, but the accessors are isNoteFreeForm()
         * and setNoteFreeForm(boolean).
         */
        @SerializedName("isNoteFreeForm")
        private boolean isNoteFreeForm;

        @SerializedName("note")
        private String note;

        @SerializedName("openTime")
        private String openTime;

        public String getCloseTime() {
            return closeTime;
        }

        public List<Integer> getDays() {
            return days;
        }

        public String getNote() {
            return note;
        }

        public String getOpenTime() {
            return openTime;
        }

        public boolean isNoteFreeForm() {
            return isNoteFreeForm;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public void setDays(List<Integer> days) {
            this.days = days;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setNoteFreeForm(boolean noteFreeForm) {
            isNoteFreeForm = noteFreeForm;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }
    }
}
