/*
 * Shows one tutorial image whose drawable id travels through the fragment arguments under the key
 * "image". newInstance writes the id, onCreate reads it back and onViewCreated sets it on the
 * bound image view. Because the id lives in the arguments bundle, it survives fragment recreation.
 * No presenter is created and tracking is off.
 */
package com.norrarex.app2.ui.fragment.tutorial_item;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.norrarex.app2.R;

import app.ui.base.BaseFragment;
import app.ui.base.Presenter;

public class TutorialItemFragment extends BaseFragment {

    private int imageResId;
    @BindView(R.id.image_view) protected ImageView imageView;

    public static TutorialItemFragment newInstance(int imageResId) {
        TutorialItemFragment tutorialItemFragment =  new TutorialItemFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("image", imageResId);
        tutorialItemFragment.setArguments(bundle);

        return tutorialItemFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments, imageResId stays 0.
            imageResId = getArguments().getInt("image");
        }
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter, since this screen only shows the image.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tutorial_item;
    }

    @Override
    protected String getScreenName() {
        return "";
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageView.setImageResource(imageResId);
    }

    @Override
    protected boolean isTrackingEnabled() {
        return false;
    }
}
