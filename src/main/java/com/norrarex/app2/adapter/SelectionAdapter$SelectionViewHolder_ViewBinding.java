/*
 * Connects a selection row's holder to its child views: the constructor finds the required check
 * box and label inside the row view and stores them on the holder's fields, and unbind() later
 * nulls those fields and drops the holder reference.
 */
package com.norrarex.app2.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SelectionAdapter$SelectionViewHolder_ViewBinding implements Unbinder {
    private SelectionAdapter.SelectionViewHolder target;

    public SelectionAdapter$SelectionViewHolder_ViewBinding(SelectionAdapter.SelectionViewHolder target, View source) {
        this.target = target;
        target.checkBox = Utils.findRequiredViewAsType(source, 2131361966, "field 'checkBox'", CheckBox.class);
        target.text = Utils.findRequiredViewAsType(source, 2131362487, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectionAdapter.SelectionViewHolder target = this.target;
        if (target == null) {
            // Reached on a second unbind() call, since the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.checkBox = null;
            target.text = null;
        }
    }
}
