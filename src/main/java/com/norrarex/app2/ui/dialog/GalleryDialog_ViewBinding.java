/*
 * Connects a GalleryDialog to its layout. It binds the pager, the page indicator and the close
 * icon, and routes close clicks to onCloseClicked. unbind clears all three fields and the listener
 * exactly once.
 */
package com.norrarex.app2.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrarex.app2.R;
import com.norrarex.app2.view.CirclePageIndicator;

public class GalleryDialog_ViewBinding implements Unbinder {
    private GalleryDialog target;
    private View closeView;

    public GalleryDialog_ViewBinding(final GalleryDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type, so the layout
        // must supply a ViewPager and a CirclePageIndicator.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
        // The close view is both stored as a field and used for clicks, so it is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickAfterDebounce) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GalleryDialog target = this.target;
        // The target is copied to a local and then cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
        target.close = null;

        // Detaching the listener releases the dialog, which the anonymous listener captures.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
