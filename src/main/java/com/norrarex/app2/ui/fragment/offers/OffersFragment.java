/*
 * Shows a two-column grid of offers fetched by OffersPresenter, swapping a progress bar and the
 * grid while loading. onViewReady builds the adapter before asking the presenter for offers, so
 * that showOffers, called back later, has an adapter to fill. The toolbar's left arrow runs
 * loadData, which just removes this fragment from the main activity.
 */
package com.norrarex.app2.ui.fragment.offers;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norrarex.app2.R;
import com.norrarex.app2.adapter.OffersAdapter;
import com.norrarex.app2.model.ui_model.ToolbarInfo;

import java.util.List;

import app.ui.base.BaseFragment;
import offers.OffersView;

public class OffersFragment extends BaseFragment<OffersPresenter> implements OffersView {

    @BindView(R.id.recycler_view) protected RecyclerView recyclerView;
    @BindView(R.id.progress_bar) protected ProgressBar progressBar;
    @BindView(R.id.toolbar) protected Toolbar toolbar;

    private OffersAdapter adapter;

    public OffersFragment() { }

    /**
     * The progress bar and the grid are shown one at a time: whichever is VISIBLE, the other is
     * GONE. The null checks cover calls made while the views are unbound.
     */
    @Override
    public void setProgressVisible(boolean isVisible) {
        if (progressBar != null) {
            progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Offers that arrive before onViewReady has created the adapter are dropped, not queued.
     */
    @Override
    public void showOffers(List offers) {
        if (adapter != null) {
            adapter.setOffers(offers);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_offers;
    }

    @Override
    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public ToolbarInfo getToolbarInfo(Context context) {
        return new ToolbarInfo.Builder()
                .withLeftIconResId(R.drawable.arrow_left)
                .withTitle(context.getString(R.string.offers_page_title))
                .withListener(new ToolbarInfo.OnToolbarClickListener() {
                    @Override
                    public void onLeftClick() {
                        loadData();
                    }

                    @Override
                    public void onRightClick() { }
                })
                .build();
    }

    /**
     * Marks the fragment as visible to the user each time it resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        setUserVisibleHint(true);
    }

    @Override
    protected String getScreenName() {
        return "DiscountScreen";
    }

    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();

        // Two columns per row; nested scrolling is turned off so the grid does not run its own
        // nested scroll.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new OffersAdapter(getMainActivity());
        recyclerView.setAdapter(adapter);

        // Requested only after the adapter is attached, so the results have somewhere to go.
        presenter.requestOffers();
    }

    /**
     * Closes this screen: removes the fragment with a slide animation, and does nothing when no
     * main activity is attached.
     */
    @Override
    public void loadData() {
        if (getMainActivity() != null) {
            getMainActivity().removeFragmentWithSlideAnim(this);
        }
    }

    @Override
    public OffersPresenter createPresenter() {
        return new OffersPresenter(this);
    }
}
