/*
 * Connects the fragment's imageView to the inflated layout and later releases it. The constructor
 * looks the view up by id and assigns it to the fragment field, and unbind clears both references.
 */
package com.norrarex.app2.ui.fragment.gallery_item;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class GalleryItemFragment_ViewBinding implements Unbinder {
    private GalleryItemFragment fragment;

    public GalleryItemFragment_ViewBinding(GalleryItemFragment galleryItemFragment, View view) {
        this.fragment = galleryItemFragment;
        // The string names the field in the error raised when the id is missing or the view has
        // another type.
        galleryItemFragment.imageView = Utils.findRequiredViewAsType(view, 2131362143, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        GalleryItemFragment galleryItemFragment = this.fragment;
        // A second unbind finds fragment already null and throws, so unbind must be called once
        // per binding.
        if (galleryItemFragment != null) {
            this.fragment = null;
            galleryItemFragment.imageView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
