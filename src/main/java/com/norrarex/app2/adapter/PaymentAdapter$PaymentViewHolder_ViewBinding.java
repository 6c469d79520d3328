/*
 * Binds the check icon, label and extra-text fields of a payment-method row holder to views found
 * by id, and clears them on unbind.
 */
package com.norrarex.app2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norrarex.app2.R;

import butterknife.internal.Utils;

public class PaymentAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
    private PaymentAdapter.PaymentViewHolder target;

    /**
     * Each required lookup fails, naming the quoted field, if the id is missing from the row or
     * the view has a different class.
     */
    public PaymentAdapter$PaymentViewHolder_ViewBinding(PaymentAdapter.PaymentViewHolder paymentViewHolder, View view) {
        this.target = paymentViewHolder;
        paymentViewHolder.checkBoxIcon = Utils.findRequiredViewAsType(view, R.id.checkbox_icon, "field 'checkBoxIcon'", ImageView.class);
        paymentViewHolder.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
        paymentViewHolder.extraText = Utils.findRequiredViewAsType(view, R.id.extra_text, "field 'extraText'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulling target makes any later unbind throw rather than clear the fields a second time.
        PaymentAdapter.PaymentViewHolder paymentViewHolder = this.target;
        if (paymentViewHolder != null) {
            this.target = null;
            paymentViewHolder.checkBoxIcon = null;
            paymentViewHolder.text = null;
            paymentViewHolder.extraText = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
