/*
 * Binds a MenuItemAdapter row holder's name text view from its item layout and nulls it on
 * unbind(); unbinding twice throws IllegalStateException.
 */
package com.norrarex.app2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MenuItemAdapter$MenuItemViewHolder_ViewBinding implements Unbinder {
  private MenuItemAdapter.MenuItemViewHolder target;

  public MenuItemAdapter$MenuItemViewHolder_ViewBinding(MenuItemAdapter.MenuItemViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the layout has no view with this ID or it is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, 2131362254, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuItemAdapter.MenuItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
