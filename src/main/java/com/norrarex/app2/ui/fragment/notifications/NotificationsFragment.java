/*
 * Shows a paged list of notifications in a RecyclerView and opens the matching screen when one is
 * tapped. onViewReady builds the adapter, wires taps and delete confirmations to
 * NotificationsPresenter, and requests the first page. The adapter's second callback requests
 * further pages, using loadedCount as the offset. Results come back through showNotifications,
 * which advances loadedCount and adds only non-deleted items. The navigation methods replace this
 * fragment through the main activity and do nothing when no main activity is returned.
 */
package com.norrarex.app2.ui.fragment.notifications;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norrarex.app2.R;
import com.norrarex.app2.adapter.NotificationAdapter;
import com.norrarex.app2.model.NotificationModel;
import com.norrarex.app2.model.ui_model.ToolbarInfo;
import com.norrarex.app2.ui.fragment.news_details.NewsDetailsFragment;
import com.norrarex.app2.ui.fragment.notification_webview.NotificationWebViewFragment;
import com.norrarex.app2.ui.fragment.place_details.PlaceDetailsFragment;

import java.util.List;

import app.ui.base.BaseFragment;

public class NotificationsFragment extends BaseFragment<NotificationsPresenter> implements NotificationsView {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    /**
     * Created in onViewReady. Methods called before then skip their work because they check it for
     * null.
     */
    private NotificationAdapter adapter;
    /**
     * Counts every item the server sent, deleted ones too, so the next page starts after them. For
     * example, a page of 10 with 2 deleted adds 10 and shows 8.
     */
    private int loadedCount;

    @Override
    protected int getLayoutId() {
        return 2131558480;
    }

    @Override
    public ToolbarInfo getToolbarInfo(Context context) {
        return new ToolbarInfo.Builder()
                .withLeftIconResId(2131230935)
                .withListener(new ToolbarInfo.OnToolbarClickListener() {
                    @Override
                    public void onRightClick() {

                    }

                    @Override
                    public void onLeftClick() {
                        loadData();
                    }
                }).build();
    }

    @Override
    public void onResume() {
        super.onResume();
        setUserVisibleHint(true);
    }

    @Override
    protected String getScreenName() {
        return "NotificationsScreen";
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (adapter != null && recyclerView != null) {
            // Posted to the RecyclerView's queue, so the adapter change runs later on the UI
            // thread instead of inside this call.
            recyclerView.post(() -> adapter.setLoading(visible));
        }
    }

    @Override
    public void openWebPage(NotificationModel notification) {
        if (getMainActivity() != null) {
            // Passes only the notification's url. NotificationWebViewFragment loads nothing for a
            // null or empty url.
            getMainActivity().replaceFragment(NotificationWebViewFragment.newInstance(notification.getUrl()));
        }
    }

    @Override
    public void removeItem(int position) {
        if (adapter != null) {
            // position comes from onDeleteConfirmed, through the presenter's dismiss.
            adapter.removeItem(position);
        }
    }

    @Override
    public void openNewsDetails(NotificationModel notification) {
        if (getMainActivity() != null) {
            getMainActivity().replaceFragment(NewsDetailsFragment.newInstance(notification.getEntityId(), true, notification.getNotificationId()));
        }
    }

    @Override
    public void openPlaceDetails(NotificationModel notification) {
        if (getMainActivity() != null) {
            // Both detail screens receive the entity id to show, the flag true, and the
            // notification id.
            getMainActivity().replaceFragment(PlaceDetailsFragment.newInstanceWithPlaceId(notification.getEntityId(), true, notification.getNotificationId()));
        }
    }

    @Override
    public void showNotifications(List notificationModels) {
        // An empty page adds 0, so the next request asks for the same offset again. The count also
        // grows when adapter is null and the items are dropped.
        loadedCount += notificationModels.size();
        if (adapter != null) {
            // filterActive keeps the items whose isDeleted is false, in their original order.
            adapter.addItems(presenter.filterActive(notificationModels));
        }
    }

    @Override
    public void updateItemStatus(int adapterPosition, String status) {
        if (adapter != null) {
            adapter.updateStatus(adapterPosition,status);
        }
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Reset together with a fresh adapter, so the offset matches the empty list whenever the
        // view is rebuilt.
        loadedCount = 0;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first listener handles taps and delete confirmations. The lambda is the adapter's
        // request for more items; it reads loadedCount when it is called, not when the adapter is
        // built.
        adapter = new NotificationAdapter(new NotificationAdapter.NotificationListener() {
            @Override
            public void onItemClick(int adapterPosition, NotificationModel notificationModel) {
                presenter.onNotificationClicked(adapterPosition, notificationModel);
            }

            @Override
            public void onDeleteConfirmed(int adapterPosition, NotificationModel notificationModel) {
                presenter.dismiss(adapterPosition, notificationModel.getNotificationId());
            }
        }, () -> {
            presenter.reload(loadedCount);
        });
        recyclerView.setAdapter(adapter);
        // The first load, with offset 0.
        presenter.reload(loadedCount);
    }

    @Override
    public void loadData() {
        if (getMainActivity() != null) {
            getMainActivity().removeFragmentWithSlideAnim(this);
        }
    }

    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

    @Override
    protected NotificationsPresenter createPresenter() {
        return new NotificationsPresenter(this);
    }
}
