/*
 * Connects a DisclaimerDialog to its layout. It binds the title TextView and routes OK button
 * clicks to onOkButtonClicked, and unbind undoes both exactly once.
 */
package com.norrarex.app2.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrarex.app2.R;

public class DisclaimerDialog_ViewBinding implements Unbinder {
    private DisclaimerDialog target;
    private View okButtonView;

    public DisclaimerDialog_ViewBinding(final DisclaimerDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no title view or if that view is not a TextView.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        // The OK button is bound only for its click, so the dialog gets no field for it; the view
        // is kept here so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkButtonClicked'");
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickAfterDebounce) {
                target.onOkButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DisclaimerDialog target = this.target;
        // The target is read into a local and then cleared, so a second unbind throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;

        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
