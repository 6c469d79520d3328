/*
 * A SzepCardFormItem that adds a final hint string and a final flag marking the input as numeric.
 */
package com.norrarex.app2.model.ui_model;

import androidx.annotation.Keep;

@Keep
public class SzepCardFormItemInput extends SzepCardFormItem {
    private final String hint;
    private final boolean isNumber;

    /**
     * The shorter constructor always produces a non-numeric input, since isNumber is fixed to
     * false.
     */
    public SzepCardFormItemInput(String name, String hint, boolean required) {
        super(name, required);
        this.hint = hint;
        this.isNumber = false;
    }

    public SzepCardFormItemInput(String name, String hint, boolean isNumber, boolean required) {
        super(name, required);
        this.hint = hint;
        this.isNumber = isNumber;
    }

    public String getHint() {
        return hint;
    }

    public boolean isNumber() {
        return isNumber;
    }
}
