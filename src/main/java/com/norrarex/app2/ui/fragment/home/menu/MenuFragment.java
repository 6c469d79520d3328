/*
 * Shows a non-scrolling list of menu entries that MenuPresenter supplies. The adapter is filled
 * once from getMenuItems when the view is ready. After that, showItems replaces its items whenever
 * the presenter rebuilds the list.
 */
package com.norrarex.app2.ui.fragment.home.menu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norrarex.app2.R;
import com.norrarex.app2.adapter.MenuItemAdapter;

import java.util.List;

import app.ui.base.BaseFragment;

import menu.MenuView;

public class MenuFragment extends BaseFragment<MenuPresenter> implements MenuView {

    @BindView(R.id.recyclerView)
    protected RecyclerView menuRecyclerView;
    private MenuItemAdapter menuAdapter;

    @Override
    protected int getLayoutId() {
        return 2131558476;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();

        // Vertical scrolling is turned off here, so the list never scrolls by itself.
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        menuAdapter = new MenuItemAdapter();
        menuRecyclerView.setAdapter(menuAdapter);
        // The presenter returns its own list instance, which it later edits and sends again
        // through showItems.
        menuAdapter.setItems(presenter.getMenuItems());
    }

    @Override
    public void loadData() {
    }

    @Override
    protected String getScreenName() {
        return "";
    }

    @Override
    protected boolean isTrackingEnabled() {
        return false;
    }

    @Override
    protected MenuPresenter createPresenter() {
        return new MenuPresenter(this);
    }

    @Override
    public void showItems(List items) {
        // Updates that arrive before onViewReady has created the adapter are dropped.
        if (menuAdapter != null) {
            menuAdapter.setItems(items);
        }
    }
}
