/*
 * Assigns the required image view from the inflated layout to the fragment's field and clears it
 * on unbind; a second unbind throws because target is already null.
 */
package com.norrarex.app2.ui.fragment.tutorial_item;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrarex.app2.R;

public class TutorialItemFragment_ViewBinding implements Unbinder {
  private TutorialItemFragment target;

  public TutorialItemFragment_ViewBinding(TutorialItemFragment target, View source) {
    this.target = target;

    // Throws if the layout has no ImageView with this id.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TutorialItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
