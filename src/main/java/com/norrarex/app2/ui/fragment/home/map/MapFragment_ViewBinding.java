/*
 * Binds MapFragment's progress bar from the inflated view, failing with the given description if
 * the view is missing or of another type. Unbind nulls the field, and a second unbind throws.
 */
package com.norrarex.app2.ui.fragment.home.map;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, 2131362353, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.progressBar = null;
  }
}
