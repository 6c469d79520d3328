package com.norrarex.app2.model.ui_model;

import androidx.annotation.Keep;

/**
 * One field of the SZEP card payer form: its label, whether it must be filled, and the value
 * entered or chosen so far (null until then).
 */
@Keep
public class SzepCardFormItem {
    private final String name;
    private final boolean required;
    private String selectedValue;

    public SzepCardFormItem(String name, boolean required) {
        this.name = name;
        this.required = required;
    }

    public String getName() {
        return name;
    }

    public boolean isRequired() {
        return required;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }
}
