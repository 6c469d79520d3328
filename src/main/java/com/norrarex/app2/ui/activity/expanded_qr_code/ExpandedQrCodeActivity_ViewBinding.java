package com.norrarex.app2.ui.activity.expanded_qr_code;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.norrarex.app2.R;

import binding.ViewFinder;

/**
 * Assigns the seven bound views from the source view into the target's fields, and nulls them
 * again on unbind.
 */
public class ExpandedQrCodeActivity_ViewBinding implements Unbinder {
  private ExpandedQrCodeActivity target;

  public ExpandedQrCodeActivity_ViewBinding(ExpandedQrCodeActivity target, View source) {
    this.target = target;

    target.qrCode = ViewFinder.findViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.contentLayout = ViewFinder.findViewAsType(source, R.id.content_layout, "field 'contentLayout'", ConstraintLayout.class);
    target.dateText = ViewFinder.findViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.validationProgressBar = ViewFinder.findViewAsType(source, R.id.validation_progress_bar, "field 'validationProgressBar'", ProgressBar.class);
    target.name = ViewFinder.findViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.code = ViewFinder.findViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.closeButton = ViewFinder.findViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpandedQrCodeActivity target = this.target;
    // Unbinding may happen only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any repeated call stops at the check above.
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
