/*
 * Lets the user take a profile picture with the camera, pick one from the gallery, or delete the
 * current one, passing each action to ProfilePictureUtils with the hosting activity. The delete
 * entry is shown only when ProfilePictureUtils reports that a picture exists. A successful delete
 * tells the ProfileView listener to load a null picture.
 */
package com.norrarex.app2.ui.dialog;

import views.ProfileView;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.R2;

import app.styleable.ProfilePictureUtils;

import app.ui.base.MvpFragment;

import app.ui.base.Presenter;

public class ProfilePictureDialog extends MvpFragment {

    @BindView(R2.id.delete)
    protected TextView deleteButton;

    /**
     * Used only after a delete succeeds, and may be null.
     */
    private ProfileView listener;

    public static ProfilePictureDialog newInstance(ProfileView listener) {
        ProfilePictureDialog dialog = new ProfilePictureDialog();
        dialog.setListener(listener);

        return dialog;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.profile_picture_dialog;
    }

    public void setListener(ProfileView listener) {
        this.listener = listener;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();

        // The visibility is decided each time onViewReady runs. GONE also removes the row's space
        // from the layout.
        deleteButton.setVisibility(ProfilePictureUtils.hasProfilePicture(requireActivity()) ? View.VISIBLE : View.GONE);
    }

    @OnClick(R2.id.camera)
    protected void onCameraButtonClicked() {
        // The action starts with the hosting activity and the dialog closes right after, so the
        // dialog does not wait for any result.
        ProfilePictureUtils.takeProfilePicture(requireActivity());
        dismiss();
    }

    @OnClick(R2.id.gallery)
    protected void onGalleryButtonClicked() {
        ProfilePictureUtils.pickImageFromGallery(requireActivity());
        dismiss();
    }


    @OnClick(R2.id.delete)
    protected void onDeleteProfilePictureButtonClicked() {
        // The listener is told only when the delete returns true. On false the dialog still
        // closes, without a callback.
        if (ProfilePictureUtils.deleteProfilePicture(requireActivity())) {
            if (listener != null) {
                listener.loadProfilePicture(null);
            }
        }
        dismiss();
    }
}
