/*
 * Connects a ProfilePictureDialog to its layout. It binds the delete button as a field and routes
 * clicks on delete, camera and gallery to the dialog's handlers. unbind clears the field and all
 * three listeners exactly once.
 */
package com.norrarex.app2.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrarex.app2.R;

public class ProfilePictureDialog_ViewBinding implements Unbinder {
    private ProfilePictureDialog target;
    private View deleteView;
    private View cameraView;
    private View galleryView;

    public ProfilePictureDialog_ViewBinding(final ProfilePictureDialog target, View source) {
        this.target = target;

        View view;
        // The delete view serves as both a field and a click target, so it is found once and then
        // cast to TextView.
        view = Utils.findRequiredView(source, R.id.delete, "field 'deleteButton' and method 'onDeleteProfilePictureButtonClicked'");
        // castView throws if the delete view is not a TextView.
        target.deleteButton = Utils.castView(view, R.id.delete, "field 'deleteButton'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickAfterDebounce) {
                target.onDeleteProfilePictureButtonClicked();
            }
        });
        // Camera and gallery are bound only for clicks, so the dialog has no fields for them.
        view = Utils.findRequiredView(source, R.id.camera, "method 'onCameraButtonClicked'");
        cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickAfterDebounce) {
                target.onCameraButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.gallery, "method 'onGalleryButtonClicked'");
        galleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickAfterDebounce) {
                target.onGalleryButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ProfilePictureDialog target = this.target;
        // The target is read into a local and then cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only deleteButton was bound as a field, so it is the only one cleared.
        target.deleteButton = null;

        // Removing the listeners releases the dialog, which each anonymous listener captures.
        deleteView.setOnClickListener(null);
        deleteView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
        galleryView.setOnClickListener(null);
        galleryView = null;
    }
}
