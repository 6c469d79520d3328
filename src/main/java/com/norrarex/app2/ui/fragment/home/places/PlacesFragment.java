/*
 * Displays the place list kept by PlacesPresenter, with a progress bar while loading. onViewReady
 * installs the adapter and asks the presenter to show its current places, which start as the
 * cached copy. refresh asks the presenter to load from the server when connected and otherwise
 * from the cache. Later updates reach the adapter through displayPlaces.
 */
package com.norrarex.app2.ui.fragment.home.places;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norrarex.app2.R;
import com.norrarex.app2.adapter.PlacesAdapter;

import java.util.List;

import app.ui.base.BaseFragment;

import places.PlacesView;

public class PlacesFragment extends BaseFragment<PlacesPresenter>
        implements PlacesView {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    private PlacesAdapter placesAdapter;

    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return 2131558487;
    }

    @Override
    protected void onViewReady() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        placesAdapter = new PlacesAdapter(getMainActivity());
        recyclerView.setAdapter(placesAdapter);

        // Must come after setAdapter, because displayPlaces ignores lists while the adapter is
        // null.
        presenter.showPlaces();
    }

    @Override
    public void loadData() {
    }

    @Override
    protected String getScreenName() {
        return "PlacesScreen";
    }

    @Override
    protected PlacesPresenter createPresenter() {
        return new PlacesPresenter(this);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // A list the presenter replays before the views are bound has no bar to change.
        if (progressBar == null) return;
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the bar's layout space, unlike INVISIBLE.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayPlaces(List placeList) {
        // Lists sent before onViewReady has created the adapter are dropped. The showPlaces call
        // in onViewReady then resends the presenter's current list.
        if (placesAdapter != null) {
            placesAdapter.setPlaces(placeList);
        }
    }

    /**
     * Does nothing once any place list has arrived.
     */
    public void refresh() {
        presenter.loadPlaces();
    }
}
