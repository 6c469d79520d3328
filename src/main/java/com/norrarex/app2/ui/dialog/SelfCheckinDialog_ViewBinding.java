/*
 * Wires SelfCheckinDialog to its layout. The constructor finds the nine required views by id and
 * stores them in the dialog's fields. It then attaches a debounced listener to the OK button that
 * calls onOkButtonClicked. unbind nulls those fields and removes the listener, and it throws if
 * called a second time.
 */
package com.norrarex.app2.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norrarex.app2.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelfCheckinDialog_ViewBinding implements Unbinder {
  private SelfCheckinDialog target;

  private View okButtonView;

  public SelfCheckinDialog_ViewBinding(final SelfCheckinDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view isn't the declared TextView or
    // ImageView. A layout mismatch therefore fails at bind time instead of surfacing later as a
    // null field.
    target.placeText = Utils.findRequiredViewAsType(source, R.id.place_text, "field 'placeText'", TextView.class);
    target.dateOfCheckinText = Utils.findRequiredViewAsType(source, R.id.date_of_checkin_text, "field 'dateOfCheckinText'", TextView.class);
    target.getDateOfCheckinTitleText = Utils.findRequiredViewAsType(source, R.id.get_date_of_checkin_title_text, "field 'getDateOfCheckinTitleText'", TextView.class);
    target.pinText = Utils.findRequiredViewAsType(source, R.id.pin_text, "field 'pinText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.krText = Utils.findRequiredViewAsType(source, R.id.kr_text, "field 'krText'", TextView.class);
    target.cardText = Utils.findRequiredViewAsType(source, R.id.card_text, "field 'cardText'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkButtonClicked'");
    okButtonView = view;
    // The debouncing listener filters repeat clicks that arrive in quick succession, so a double
    // tap calls onOkButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelfCheckinDialog target = this.target;
    // A null target marks a binding that was already undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeText = null;
    target.dateOfCheckinText = null;
    target.getDateOfCheckinTitleText = null;
    target.pinText = null;
    target.nameText = null;
    target.krText = null;
    target.cardText = null;
    target.icon = null;
    target.titleText = null;

    // Clearing the listener drops the anonymous class's reference to the dialog.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
