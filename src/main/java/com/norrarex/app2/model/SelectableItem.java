/*
 * Name and checked flag of one list entry; Gson fills name from the JSON key "name", and both
 * fields stay mutable after creation.
 */
package com.norrarex.app2.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A named entry of a selection list, with its checked state.
 */
@Keep
public class SelectableItem {

    @SerializedName("name")
    private String name;

    private boolean selected;

    /**
     * Leaves name null and selected false; Gson uses this constructor when it builds instances.
     */
    public SelectableItem() {
    }

    public SelectableItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
