/*
 * Binds the settings layout to the fragment: each required view is found in the source view and
 * assigned to its field, and the toggle and both close buttons get click listeners that call the
 * fragment's handlers. The three clickable views are also held here so unbind can detach their
 * listeners. Construction must finish before the fragment touches any bound field. unbind may run
 * only once and nulls every field, so later callbacks see null views.
 */
package com.norrarex.app2.ui.fragment.settings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrarex.app2.R;
import com.google.android.material.appbar.AppBarLayout;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Held only so unbind can remove the listener set in the constructor.
   */
  private View toggleButtonLayout;

  private View closeButton;

  private View toolbarCloseButton;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarContent = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'toolbarContent'", RelativeLayout.class);
    // Found as a plain View first so the listener can be set on it; the cast to FrameLayout fails
    // if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.toggle_button_layout, "field 'toggleButtonLayout' and method 'onToggleButtonClicked'");
    target.toggleButtonLayout = Utils.castView(view,R.id.toggle_button_layout, "field 'toggleButtonLayout'", FrameLayout.class);
    toggleButtonLayout = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleButtonClicked();
      }
    });
    target.toggleButton = Utils.findRequiredView(source, R.id.toggle_button, "field 'toggleButton'");
    target.toggleButtonBackground = Utils.findRequiredView(source, R.id.toggle_button_background, "field 'toggleButtonBackground'");
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
    // Both close buttons share one handler, but each needs its own listener.
    view = Utils.findRequiredView(source, R.id.toolbar_close_button, "method 'onCloseButtonClicked'");
    toolbarCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.toolbarContent = null;
    target.toggleButtonLayout = null;
    target.toggleButton = null;
    target.toggleButtonBackground = null;

    // Detaching listeners stops clicks after unbind from reaching the fragment.
    toggleButtonLayout.setOnClickListener(null);
    toggleButtonLayout = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
    toolbarCloseButton.setOnClickListener(null);
    toolbarCloseButton = null;
  }
}
