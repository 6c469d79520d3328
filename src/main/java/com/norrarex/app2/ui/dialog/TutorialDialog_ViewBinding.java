/*
 * Binds TutorialDialog's pager and indicator fields and its button handler to views under a given
 * root. The constructor finds the three required views by id, fails if one is missing or has the
 * wrong type, and sets a debounced listener that calls onButtonClicked. unbind reverses this and
 * throws on repeat.
 */
package com.norrarex.app2.ui.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.norrarex.app2.R;
import com.norrarex.app2.view.PagerIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TutorialDialog_ViewBinding implements Unbinder {
  private TutorialDialog target;

  private View buttonView;

  public TutorialDialog_ViewBinding(final TutorialDialog target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The custom PagerIndicator class is checked like any view; a different view under that id
    // throws here.
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", PagerIndicator.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'onButtonClicked'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.viewPager = null;
    target.pagerIndicator = null;

    // Removing the listener drops the anonymous class's reference to the dialog.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
