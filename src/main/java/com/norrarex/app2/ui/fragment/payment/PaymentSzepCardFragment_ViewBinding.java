/*
 * Binds the seven views of PaymentSzepCardFragment's layout to its fields and sends taps on the
 * pay button to onPayButtonClicked; unbind undoes both. Every lookup is required, so a missing id
 * fails when binding.
 */
package com.norrarex.app2.ui.fragment.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norrarex.app2.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentSzepCardFragment_ViewBinding implements Unbinder {

  private PaymentSzepCardFragment target;

  /**
   * Holds the pay button view, so that unbind can remove its click listener.
   */
  private View payButtonListener;

  public PaymentSzepCardFragment_ViewBinding(PaymentSzepCardFragment target, View source) {
    this.target = target;

    View view;
    target.paymentProfilePicture = Utils.findRequiredViewAsType(source, R.id.payment_profile_picture, "field 'paymentProfilePicture'", ImageView.class);
    target.paymentProfileName = Utils.findRequiredViewAsType(source, R.id.payment_profile_name, "field 'paymentProfileName'", TextView.class);
    target.paymentProfileKr = Utils.findRequiredViewAsType(source, R.id.payment_profile_kr, "field 'paymentProfileKr'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nameRadioGroup = Utils.findRequiredViewAsType(source, R.id.name_radio_group, "field 'nameRadioGroup'", RadioGroup.class);
    // The pay button is looked up once and used both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.pay_button, "field 'payButton' and method 'onPayButtonClicked'");
    target.payButton = Utils.castView(view, R.id.pay_button, "field 'payButton'", TextView.class);
    payButtonListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayButtonClicked();
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    PaymentSzepCardFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentProfilePicture = null;
    target.paymentProfileName = null;
    target.paymentProfileKr = null;
    target.recyclerView = null;
    target.nameRadioGroup = null;
    target.payButton = null;
    target.line = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    payButtonListener.setOnClickListener(null);
    payButtonListener = null;
  }
}
