/*
 * Attaches the fragment's imageView from the inflated layout by id and detaches it again. The
 * constructor fills the field and unbind nulls both the field and the stored fragment reference.
 */
package com.norrarex.app2.ui.fragment.header_gallery_item;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class HeaderGalleryItemFragment_ViewBinding implements Unbinder {
    private HeaderGalleryItemFragment fragment;

    public HeaderGalleryItemFragment_ViewBinding(HeaderGalleryItemFragment headerGalleryItemFragment, View view) {
        this.fragment = headerGalleryItemFragment;
        // The lookup fails with an error naming the field if the id is missing or the view is not
        // an ImageView.
        headerGalleryItemFragment.imageView = Utils.findRequiredViewAsType(view, 2131362143, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        HeaderGalleryItemFragment headerGalleryItemFragment = this.fragment;
        // Only the first unbind succeeds; a repeat call sees fragment already null and throws.
        if (headerGalleryItemFragment != null) {
            this.fragment = null;
            headerGalleryItemFragment.imageView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
