/*
 * Binds ten views of PaymentFragment's layout into its fields. It also attaches click handlers:
 * the pay button calls onPayButtonClicked and the content layout calls onBackgroundClicked. unbind
 * nulls the fields and detaches both handlers, and calling it a second time throws.
 */
package com.norrarex.app2.ui.fragment.payment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norrarex.app2.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentFragment_ViewBinding implements Unbinder {

  private PaymentFragment target;

  /**
   * These hold the clicked views themselves, not listeners, so that unbind can remove the handlers
   * set on them.
   */
  private View payButtonListener;
  private View backgroundListener;

  public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
    this.target = target;

    View view;
    target.paymentList = Utils.findRequiredViewAsType(source, R.id.payment_list, "field 'paymentList'", RecyclerView.class);
    target.paymentProfilePicture = Utils.findRequiredViewAsType(source, R.id.payment_profile_picture, "field 'paymentProfilePicture'", ImageView.class);
    target.paymentProfileName = Utils.findRequiredViewAsType(source, R.id.payment_profile_name, "field 'paymentProfileName'", TextView.class);
    target.paymentProfileKr = Utils.findRequiredViewAsType(source, R.id.payment_profile_kr, "field 'paymentProfileKr'", TextView.class);
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.amount_edit_text, "field 'amountEditText'", EditText.class);
    target.allDebitText = Utils.findRequiredViewAsType(source, R.id.all_debit_text, "field 'allDebitText'", TextView.class);
    target.dueToPayText = Utils.findRequiredViewAsType(source, R.id.due_to_pay_text, "field 'dueToPayText'", TextView.class);
    // A single lookup serves both the field and the listener, and its message names both, so a
    // missing view reports every member that needed it.
    view = Utils.findRequiredView(source, R.id.pay_button, "field 'payButton' and method 'onPayButtonClicked'");
    target.payButton = Utils.castView(view, R.id.pay_button, "field 'payButton'", TextView.class);
    payButtonListener = view;
    // Taps go through DebouncingOnClickListener, which hands them to doClick and from there to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayButtonClicked();
      }
    });
    // Tapping anywhere on the content background hides the keyboard.
    view = Utils.findRequiredView(source, R.id.payment_content_layout, "field 'contentLayout' and method 'onBackgroundClicked'");
    target.contentLayout = Utils.castView(view, R.id.payment_content_layout, "field 'contentLayout'", ViewGroup.class);
    backgroundListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackgroundClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PaymentFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentList = null;
    target.paymentProfilePicture = null;
    target.paymentProfileName = null;
    target.paymentProfileKr = null;
    target.amountEditText = null;
    target.allDebitText = null;
    target.dueToPayText = null;
    target.payButton = null;
    target.contentLayout = null;
    target.progressBar = null;

    // Removing each anonymous listener drops its hold on the fragment through target.
    payButtonListener.setOnClickListener(null);
    payButtonListener = null;
    backgroundListener.setOnClickListener(null);
    backgroundListener = null;
  }
}
