/*
 * Presents a tutorial as swipeable pages, each a TutorialItemFragment showing one drawable, with a
 * PagerIndicator tracking the position. onViewCreated builds the page list and gives the indicator
 * its count. It then installs a FragmentPagerAdapter over the list and listens for page changes to
 * move the indicator. The list is the only source for both counts, so adding a page there updates
 * the adapter and the indicator together.
 */
package com.norrarex.app2.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.ui.fragment.tutorial_item.TutorialItemFragment;
import com.norrarex.app2.view.PagerIndicator;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.MvpFragment;
import app.ui.base.Presenter;

/**
 * Five-page image tutorial in a ViewPager with a page indicator. The button calls dismiss from any
 * page.
 */
public class TutorialDialog extends MvpFragment {
    @BindView(R.id.view_pager) protected ViewPager viewPager;
    @BindView(R.id.pager_indicator) protected PagerIndicator pagerIndicator;

    public static TutorialDialog newInstance() {
        TutorialDialog fragment = new TutorialDialog();
        // Uses its own tutorial theme instead of the shared dialog style.
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TutorialDialogFragmentStyle);
        return fragment;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tutorial;
    }

    @OnClick(R.id.button)
    protected void onButtonClicked() {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<Fragment> fragments = new ArrayList<>();

        fragments.add(TutorialItemFragment.newInstance(R.drawable.tutorial_first_screen));
        fragments.add(TutorialItemFragment.newInstance(R.drawable.tutorial_second_screen));
        fragments.add(TutorialItemFragment.newInstance(R.drawable.tutorial_third_screen));
        fragments.add(TutorialItemFragment.newInstance(R.drawable.tutorial_fourth_screen));
        fragments.add(TutorialItemFragment.newInstance(R.drawable.tutorial_five_screen));

        // The count comes from the same list the adapter serves, five pages here, so the indicator
        // shows one mark per page.
        pagerIndicator.setPageCount(fragments.size());

        // The child fragment manager holds the pages because they are nested in this dialog.
        // FragmentPagerAdapter calls getItem only for positions the manager doesn't already hold,
        // so on recreation the restored pages are used instead of new list entries.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            // keeps the indicator in sync with the shown page
            @Override
            public void onPageSelected(int position) {
                // Only page selection matters here; scroll offsets and state changes are ignored.
                pagerIndicator.setSelectedPosition(position);
            }
        });
    }
}
