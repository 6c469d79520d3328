/*
 * Connects a PaymentDialog to its layout. It binds seven views into the dialog's fields and routes
 * OK button clicks to onOkButtonClicked. unbind clears those fields and the listener exactly once.
 */
package com.norrarex.app2.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrarex.app2.R;

public class PaymentDialog_ViewBinding implements Unbinder {
    private PaymentDialog target;
    private View okButtonView;

    public PaymentDialog_ViewBinding(final PaymentDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not the expected type, so
        // payment_dialog must supply all seven views.
        target.transNumText = Utils.findRequiredViewAsType(source, R.id.trans_num, "field 'transNumText'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountText'", TextView.class);
        target.bankLabel = Utils.findRequiredViewAsType(source, R.id.bank_label, "field 'bankLabel'", TextView.class);
        target.bankText = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bankText'", TextView.class);
        target.invoiceDownloadText = Utils.findRequiredViewAsType(source, R.id.download, "field 'invoiceDownloadText'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        // The OK button is used only for its click, so the dialog gets no field for it; the view
        // is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkButtonClicked'");
        okButtonView = view;
        // The debouncing listener drops rapid repeat clicks before calling the dialog's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickAfterDebounce) {
                target.onOkButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PaymentDialog target = this.target;
        // The target is copied to a local and then cleared, so a second unbind throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The seven fields are cleared in the same order in which the constructor bound them.
        target.transNumText = null;
        target.amountText = null;
        target.bankLabel = null;
        target.bankText = null;
        target.invoiceDownloadText = null;
        target.icon = null;
        target.titleText = null;

        // Removing the listener releases the dialog, which the anonymous listener captures.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
