/*
 * Connects a ConfirmDialog to its inflated layout. The constructor looks up both buttons and the
 * message TextView in the source view, stores them in the dialog's fields and attaches click
 * listeners that call the dialog's handlers. unbind undoes this exactly once, clearing the fields
 * and detaching the listeners.
 */
package com.norrarex.app2.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrarex.app2.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
    private ConfirmDialog target;
    private View positiveButtonView;
    private View negativeButtonView;

    public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, using this description in its message, so
        // the layout must contain every id looked up here.
        view = Utils.findRequiredView(source, R.id.positive_button, "field 'positiveButton' and method 'onPositiveButtonClicked'");
        // castView checks that the found view is a TextView before it is stored in the dialog's
        // field.
        target.positiveButton = Utils.castView(view, R.id.positive_button, "field 'positiveButton'", TextView.class);
        positiveButtonView = view;
        // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession
        // and then forwards the click to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickAfterDebounce) {
                target.onPositiveButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.negative_button, "field 'negativeButton' and method 'onNegativeButtonClicked'");
        target.negativeButton = Utils.castView(view, R.id.negative_button, "field 'negativeButton'", TextView.class);
        // The raw view is kept so that unbind can detach its click listener later.
        negativeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickAfterDebounce) {
                target.onNegativeButtonClicked();
            }
        });
        // The message view has no click handler, so only the field is set and no view reference is
        // kept.
        target.activateLeftTextView = Utils.findRequiredViewAsType(source, R.id.activate_left, "field 'activateLeftTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfirmDialog target = this.target;
        // The field is copied to a local and then cleared, which makes unbind one-shot: a second
        // call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the dialog's fields drops its references to the views.
        target.positiveButton = null;
        target.negativeButton = null;
        target.activateLeftTextView = null;

        // Removing the listeners stops the views from holding the dialog through the anonymous
        // listener classes, which capture target.
        positiveButtonView.setOnClickListener(null);
        positiveButtonView = null;
        negativeButtonView.setOnClickListener(null);
        negativeButtonView = null;
    }
}
