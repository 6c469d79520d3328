/*
 * Wires ChangePasswordFragment's views. The constructor looks up the three password fields and the
 * change button in the inflated source view, and gives the button a debounced click listener that
 * calls onChangePasswordButtonClicked. unbind() reverses this by nulling the fragment's fields and
 * detaching the listener, and it may run only once.
 */
package com.norrarex.app2.ui.fragment.change_password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrarex.app2.R;
import com.google.android.material.textfield.TextInputEditText;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * Kept so that unbind() can detach the click listener.
   */
  private View changePasswordButton;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.oldPasswordEditText = Utils.findRequiredViewAsType(source, R.id.old_password_edit_text, "field 'oldPasswordEditText'", TextInputEditText.class);
    target.newPasswordEditText1 = Utils.findRequiredViewAsType(source, R.id.new_password_edit_text1, "field 'newPasswordEditText1'", TextInputEditText.class);
    target.newPasswordEditText2 = Utils.findRequiredViewAsType(source, R.id.new_password_edit_text2, "field 'newPasswordEditText2'", TextInputEditText.class);
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the method in that error.
    view = Utils.findRequiredView(source, R.id.change_password_button, "method 'onChangePasswordButtonClicked'");
    changePasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onChangePasswordButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind() throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordEditText = null;
    target.newPasswordEditText1 = null;
    target.newPasswordEditText2 = null;

    changePasswordButton.setOnClickListener(null);
    changePasswordButton = null;
  }
}
