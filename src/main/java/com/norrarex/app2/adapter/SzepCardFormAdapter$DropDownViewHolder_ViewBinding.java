/*
 * Connects a drop-down form row's holder to its views: the constructor finds the required label
 * and spinner in the row view and assigns them to the holder, and unbind() nulls both fields and
 * the holder reference.
 */
package com.norrarex.app2.adapter;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SzepCardFormAdapter$DropDownViewHolder_ViewBinding implements Unbinder {
    private SzepCardFormAdapter.DropDownViewHolder target;

    public SzepCardFormAdapter$DropDownViewHolder_ViewBinding(SzepCardFormAdapter.DropDownViewHolder target, View source) {
        this.target = target;
        target.textView = Utils.findRequiredViewAsType(source, 2131362506, "field 'textView'", TextView.class);
        target.spinner = Utils.findRequiredViewAsType(source, 2131362446, "field 'spinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        SzepCardFormAdapter.DropDownViewHolder target = this.target;
        if (target == null) {
            // A repeated unbind() lands here because target was already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.textView = null;
            target.spinner = null;
        }
    }
}
