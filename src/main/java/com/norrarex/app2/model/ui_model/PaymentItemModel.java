/*
 * Describes one payment choice by name and method, with an optional extra string and a selected
 * flag. Only selected can change after construction.
 */
package com.norrarex.app2.model.ui_model;

import androidx.annotation.Keep;

@Keep
public class PaymentItemModel {
    private String name, method, extra;
    private boolean selected;

    /**
     * extra stays null when this constructor is used.
     */
    public PaymentItemModel(String name, String method) {
        this.name = name;
        this.method = method;
    }

    /**
     * Argument order is name, extra, method, so method moves to the end compared with the
     * two-argument form.
     */
    public PaymentItemModel(String name, String extra, String method) {
        this.name = name;
        this.extra = extra;
        this.method = method;
    }

    public String getExtra() {
        return extra;
    }

    public String getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
