/*
 * A SzepCardFormItem that also carries the options to choose from; the list is stored as passed,
 * not copied.
 */
package com.norrarex.app2.model.ui_model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SzepCardFormItemDropDown extends SzepCardFormItem {
    private final List<String> options;

    public SzepCardFormItemDropDown(String name, List<String> options, boolean required) {
        super(name, required);
        this.options = options;
    }

    public List<String> getOptions() {
        return options;
    }
}
