/*
 * Connects a text-input form row's holder to its views: the constructor finds the required label
 * and edit field in the row view and assigns them to the holder, and unbind() nulls both fields
 * and the holder reference.
 */
package com.norrarex.app2.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SzepCardFormAdapter$InputViewHolder_ViewBinding implements Unbinder {
    private SzepCardFormAdapter.InputViewHolder target;

    public SzepCardFormAdapter$InputViewHolder_ViewBinding(SzepCardFormAdapter.InputViewHolder target, View source) {
        this.target = target;
        target.textView = Utils.findRequiredViewAsType(source, 2131362506, "field 'textView'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, 2131362068, "field 'editText'", EditText.class);
    }

    @Override
    public void unbind() {
        SzepCardFormAdapter.InputViewHolder target = this.target;
        if (target == null) {
            // A repeated unbind() lands here because target was already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.textView = null;
            target.editText = null;
        }
    }
}
