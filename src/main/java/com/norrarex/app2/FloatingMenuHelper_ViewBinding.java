/*
 * Connects a FloatingMenuHelper to the views of an inflated layout and later detaches it, through
 * Butter Knife's Unbinder contract. The constructor looks up each required child of the source
 * view by ID, checks its class and writes it into the matching field of the target; unbind()
 * reverses this by nulling the same fields. The target reference held here is what tells a first
 * unbind() call from a repeated one.
 */
package com.norrarex.app2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FloatingMenuHelper_ViewBinding implements Unbinder {
  private FloatingMenuHelper target;

  /**
   * Every lookup is required: if the layout lacks one of these IDs, or the view found has another
   * class, Butter Knife's Utils throws, and the fields assigned before the failing line stay set.
   */
  public FloatingMenuHelper_ViewBinding(FloatingMenuHelper target, View source) {
    this.target = target;

    // The string argument only names the field in the error message when the lookup fails.
    target.activateMsg = Utils.findRequiredViewAsType(source, R.id.activateMsg, "field 'activateMsg'", LinearLayout.class);
    target.activateButton = Utils.findRequiredViewAsType(source, R.id.activateButton, "field 'activateButton'", TextView.class);
    target.checkInText = Utils.findRequiredViewAsType(source, R.id.checkInText, "field 'checkInText'", ImageView.class);
    target.dateText = Utils.findRequiredViewAsType(source, 2131362016, "field 'dateText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, 2131362254, "field 'nameText'", TextView.class);
    target.krCodeText = Utils.findRequiredViewAsType(source, R.id.krCodeText, "field 'krCodeText'", TextView.class);
    // line is typed as a plain View, so it is looked up with findRequiredView and no class check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.dots = Utils.findRequiredViewAsType(source, R.id.dots, "field 'dots'", ImageView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, 2131362145, "field 'qrCode'", ImageView.class);
    target.pinCode = Utils.findRequiredViewAsType(source, R.id.pinCode, "field 'pinCode'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.topArrow = Utils.findRequiredViewAsType(source, R.id.topArrow, "field 'topArrow'", ImageView.class);
    target.bottomArrow = Utils.findRequiredViewAsType(source, R.id.bottomArrow, "field 'bottomArrow'", ImageView.class);
    target.aycmEpassLogo = Utils.findRequiredViewAsType(source, R.id.aycmEpassLogo, "field 'aycmEpassLogo'", ImageView.class);
    target.changeMsg = Utils.findRequiredViewAsType(source, R.id.changeMsg, "field 'changeMsg'", LinearLayout.class);
    target.changeButton = Utils.findRequiredViewAsType(source, R.id.changeButton, "field 'changeButton'", LinearLayout.class);
    target.simpleMessage = Utils.findRequiredViewAsType(source, R.id.simpleMessage, "field 'simpleMessage'", TextView.class);
    target.simpleButton = Utils.findRequiredViewAsType(source, R.id.simpleButton, "field 'simpleButton'", TextView.class);
    target.validationProgressBar = Utils.findRequiredViewAsType(source, R.id.validationProgressBar, "field 'validationProgressBar'", ProgressBar.class);
    target.zoomButton = Utils.findRequiredViewAsType(source, 2131361928, "field 'zoomButton'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.selfCheckinView = Utils.findRequiredViewAsType(source, R.id.selfCheckinView, "field 'selfCheckinView'", LinearLayout.class);
    target.selfCheckinButton = Utils.findRequiredViewAsType(source, R.id.selfCheckinButton, "field 'selfCheckinButton'", ImageButton.class);
    target.selfCheckinQuestionmarkButton = Utils.findRequiredViewAsType(source, R.id.selfCheckinQuestionmarkButton, "field 'selfCheckinQuestionmarkButton'", ImageButton.class);
  }

  /**
   * Clearing the fields lets the target drop its references to the views; afterwards the target
   * must not touch any of them, as each is null.
   */
  @Override
  public void unbind() {
    FloatingMenuHelper target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a view field added there must also be
    // cleared here.
    target.activateMsg = null;
    target.activateButton = null;
    target.checkInText = null;
    target.dateText = null;
    target.nameText = null;
    target.krCodeText = null;
    target.line = null;
    target.dots = null;
    target.qrCode = null;
    target.pinCode = null;
    target.progressBar = null;
    target.topArrow = null;
    target.bottomArrow = null;
    target.aycmEpassLogo = null;
    target.changeMsg = null;
    target.changeButton = null;
    target.simpleMessage = null;
    target.simpleButton = null;
    target.validationProgressBar = null;
    target.zoomButton = null;
    target.container = null;
    target.selfCheckinView = null;
    target.selfCheckinButton = null;
    target.selfCheckinQuestionmarkButton = null;
  }
}
