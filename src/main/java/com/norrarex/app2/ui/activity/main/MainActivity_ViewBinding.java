/*
 * Binds views from an activity layout to MainActivity fields, and attaches debounced click
 * handlers to four image buttons. For each button it keeps its own reference to the view, so
 * unbind can still detach the listener after the target's fields are nulled. The constructor must
 * run before unbind. unbind clears the target first and then the listeners, and a second unbind
 * throws IllegalStateException.
 */
package com.norrarex.app2.ui.activity.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Null means the bindings have been cleared.
     */
    private MainActivity activity;
    /**
     * The four View fields exist only so unbind can remove click listeners, because the matching
     * MainActivity fields are already null by then.
     */
    private View menuButtonView;
    private View rightToolbarButtonView;
    private View abcOrderButtonView;
    private View screenLogoView;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        activity = target;
        // The description string names the field in the exception Utils raises when the view is
        // missing or has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, 2131362526, "field 'toolbar'", Toolbar.class);
        // android.R.id.content is the platform's root container for the activity's content, not an
        // id from the app's own layout.
        target.contentView = Utils.findRequiredViewAsType(source, android.R.id.content, "field 'contentView'", ViewGroup.class);
        
        // The view is looked up once as a plain View and then cast. The untyped reference carries
        // the listener and the typed one fills the field.
        View menuButton = Utils.findRequiredView(source, 2131362217, "field 'menuButton' and method 'onMenuButtonClicked'");
        target.menuButton = Utils.castView(menuButton, 2131362217, "field 'menuButton'", ImageView.class);
        menuButtonView = menuButton;
        // ButterKnife's debouncing listener ignores further clicks until its reset runs on the
        // main thread, so a rapid double tap calls onMenuButtonClicked only once.
        menuButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMenuButtonClicked();
            }
        });
        
        // The field is named rightToolbarButton, but its click is routed to onSearchButtonClicked.
        View searchButton = Utils.findRequiredView(source, 2131362394, "field 'rightToolbarButton' and method 'onSearchButtonClicked'");
        target.rightToolbarButton = Utils.castView(searchButton, 2131362394, "field 'rightToolbarButton'", ImageView.class);
        rightToolbarButtonView = searchButton;
        searchButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchButtonClicked();
            }
        });
        
        // Same pattern as the menu button: required lookup, typed cast, kept reference, then a
        // debounced handler.
        View abcButton = Utils.findRequiredView(source, 2131361807, "field 'abcOrderButton' and method 'onAbcOrderButtonClicked'");
        target.abcOrderButton = Utils.castView(abcButton, 2131361807, "field 'abcOrderButton'", ImageView.class);
        abcOrderButtonView = abcButton;
        abcButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAbcOrderButtonClicked();
            }
        });
        
        View logoButton = Utils.findRequiredView(source, 2131362383, "field 'screenLogo' and method 'onHeaderLogoClicked'");
        target.screenLogo = Utils.castView(logoButton, 2131362383, "field 'screenLogo'", ImageView.class);
        screenLogoView = logoButton;
        logoButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeaderLogoClicked();
            }
        });
        
        // screenTitle and appBarLayout get no click handlers, so they need no kept View reference.
        target.screenTitle = Utils.findRequiredViewAsType(source, 2131362384, "field 'screenTitle'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, 2131361886, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = activity;
        // A second unbind, or an unbind on a binding whose target was already cleared, fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity reference is cleared before anything else, so any later call hits the check
        // above.
        activity = null;

        target.toolbar = null;
        target.contentView = null;
        target.menuButton = null;
        target.rightToolbarButton = null;
        target.abcOrderButton = null;
        target.screenLogo = null;
        target.screenTitle = null;
        target.appBarLayout = null;

        // The listeners are removed through the kept references because target.menuButton and the
        // other button fields were just set to null.
        menuButtonView.setOnClickListener(null);
        menuButtonView = null;
        rightToolbarButtonView.setOnClickListener(null);
        rightToolbarButtonView = null;
        abcOrderButtonView.setOnClickListener(null);
        abcOrderButtonView = null;
        screenLogoView.setOnClickListener(null);
        screenLogoView = null;
    }
}
