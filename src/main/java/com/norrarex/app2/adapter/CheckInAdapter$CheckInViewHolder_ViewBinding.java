/*
 * Binds the place and info text views of a CheckInAdapter row holder to its item layout, and nulls
 * both fields on unbind(); a second unbind() throws IllegalStateException.
 */
package com.norrarex.app2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrarex.app2.R;

public class CheckInAdapter$CheckInViewHolder_ViewBinding implements Unbinder {
  private CheckInAdapter.CheckInViewHolder target;

  public CheckInAdapter$CheckInViewHolder_ViewBinding(CheckInAdapter.CheckInViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the ID or holds a view of another class.
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckInAdapter.CheckInViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.place = null;
    target.info = null;
  }
}
