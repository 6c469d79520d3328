/*
 * Pages through a list of image strings in a ViewPager with a circle page indicator, opening at a
 * chosen index. The factory puts the list and the index into the fragment arguments, and onCreate
 * reads them back into fields. onViewCreated then builds the adapter, attaches the indicator and
 * moves the pager to the index. The close icon dismisses the dialog.
 */
package com.norrarex.app2.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.R2;
import com.norrarex.app2.view.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import adapter.ImagePagerAdapter;

import app.ui.base.MvpFragment;

import app.ui.base.Presenter;

public class GalleryDialog extends MvpFragment {
    @BindView(R2.id.view_pager)
    protected ViewPager viewPager;
    @BindView(R2.id.indicator)
    protected CirclePageIndicator indicator;
    @BindView(R2.id.close)
    protected ImageView close;

    /**
     * Filled from the arguments under the key image_urls; it stays null if there are no arguments.
     */
    private List images;
    /**
     * Index of the page to open first; it defaults to 0 when no arguments are set.
     */
    private int position;

    public static GalleryDialog newInstance(List images, int position){
        GalleryDialog dialog = new GalleryDialog();
        Bundle args = new Bundle();
        // The Bundle needs an ArrayList of String, so the caller must pass an ArrayList<String>;
        // any other List type fails this cast.
        args.putStringArrayList("image_urls", (ArrayList<String>)images);
        args.putInt("position", position);
        dialog.setArguments(args);
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullscreenDialog);

        return dialog;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading from the arguments lets the values survive when the system recreates the
        // fragment, which does not call the factory again.
        if(getArguments() != null) {
            this.images = getArguments().getStringArrayList("image_urls");
            this.position = getArguments().getInt("position");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gallery_dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter gets the list as stored, so the pager shows its items in list order.
        ImagePagerAdapter adapter = new ImagePagerAdapter(getContext(), images);
        viewPager.setAdapter(adapter);
        // The indicator is attached after the adapter is set, so it reads a pager that already has
        // pages. setCurrentItem runs last, so both start on the chosen page. ViewPager clamps an
        // index outside the list to the first or last page.
        indicator.setViewPager(viewPager);
        viewPager.setCurrentItem(position);
    }

    @OnClick(R2.id.close)
    protected void onCloseClicked() {
        dismiss();
    }
}
