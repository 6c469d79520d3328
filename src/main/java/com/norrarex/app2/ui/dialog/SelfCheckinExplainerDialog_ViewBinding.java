/*
 * Binds SelfCheckinExplainerDialog's title field and OK handler to views under a given root. The
 * constructor finds both required views by id and throws if either is absent. It sets a debounced
 * listener that calls onOkButtonClicked. unbind nulls the field, removes the listener, and throws
 * on a second call.
 */
package com.norrarex.app2.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norrarex.app2.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelfCheckinExplainerDialog_ViewBinding implements Unbinder {
  private SelfCheckinExplainerDialog target;

  private View okButtonView;

  public SelfCheckinExplainerDialog_ViewBinding(final SelfCheckinExplainerDialog target,
      View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkButtonClicked'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelfCheckinExplainerDialog target = this.target;
    // The target is cleared on the first call, so repeating unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;

    // Removing the listener lets the dialog be released even if its old views live on.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
