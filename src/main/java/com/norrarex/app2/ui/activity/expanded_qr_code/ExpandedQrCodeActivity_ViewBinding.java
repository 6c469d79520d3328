/*
 * Wires ExpandedQrCodeActivity's view fields by looking up each required view under the given
 * source view by its R.id and assigning it to the matching field. unbind sets those fields and the
 * stored target to null. A second call to unbind throws IllegalStateException, because the target
 * is already gone.
 */
package com.norrarex.app2.ui.activity.expanded_qr_code;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.norrarex.app2.R;

import butterknife.internal.Utils;

public class ExpandedQrCodeActivity_ViewBinding implements Unbinder {
  private ExpandedQrCodeActivity target;

  public ExpandedQrCodeActivity_ViewBinding(ExpandedQrCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent from the layout or the
    // view is not of the stated type. The quoted field name appears in that message.
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ConstraintLayout.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.validationProgressBar = Utils.findRequiredViewAsType(source, R.id.validation_progress_bar, "field 'validationProgressBar'", ProgressBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpandedQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeated unbind detectable by the check
    // above.
    this.target = null;

    target.qrCode = null;
    target.contentLayout = null;
    target.dateText = null;
    target.validationProgressBar = null;
    target.name = null;
    target.code = null;
    target.closeButton = null;
  }
}
