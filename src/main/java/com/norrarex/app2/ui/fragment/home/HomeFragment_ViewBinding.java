/*
 * Binds the view pager and tab row of the home fragment from the inflated layout and releases
 * them. The constructor assigns both fields by id, and unbind clears them together with the stored
 * fragment reference.
 */
package com.norrarex.app2.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.norrarex.app2.view.HomeViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment fragment;

    public HomeFragment_ViewBinding(HomeFragment homeFragment, View view) {
        this.fragment = homeFragment;
        // Each lookup throws an error naming the field if its id is absent or the view has a
        // different type, so the layout must contain both views.
        homeFragment.viewPager = Utils.findRequiredViewAsType(view, 2131362564, "field 'viewPager'", HomeViewPager.class);
        homeFragment.tabLayout = Utils.findRequiredViewAsType(view, 2131362472, "field 'tabLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment homeFragment = this.fragment;
        // A repeated unbind finds fragment already null and throws, so unbind must be called once
        // per binding.
        if (homeFragment != null) {
            this.fragment = null;
            homeFragment.viewPager = null;
            homeFragment.tabLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
