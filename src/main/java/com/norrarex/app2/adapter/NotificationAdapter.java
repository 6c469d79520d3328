/*
 * Shows a paged list of notifications in a RecyclerView, with a loading row that can be appended
 * at the end while the next page is fetched. Callers append pages with addItems and toggle the
 * loading row with setLoading. Binding the last notification asks the LoadMoreListener for more,
 * and row taps and confirmed deletions go to the NotificationListener. items holds both
 * NotificationModel entries and NotificationProgressBar markers, so index lookups must check the
 * type. pageSize remembers the size of the latest page so that setLoading(false) can find the
 * marker again.
 */
package com.norrarex.app2.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrarex.app2.R;
import com.norrarex.app2.model.NotificationModel;
import com.norrarex.app2.model.ui_model.NotificationProgressBar;

import java.util.ArrayList;
import java.util.List;

import app.styleable.AppUtils;
import app.styleable.GlideWith;

import app.styleable.GlideRequestOptions;

public class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * Mixed list of NotificationModel rows and NotificationProgressBar markers; indexes in it are
     * the adapter positions.
     */
    private final List items = new ArrayList<>();
    private final NotificationListener listener;
    private final LoadMoreListener loadMoreListener;
    /**
     * Size of the list last passed to addItems; 0 until the first call.
     */
    private int pageSize;

    public NotificationAdapter(NotificationListener listener, LoadMoreListener loadMoreListener) {
        this.listener = listener;
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Appends the page after everything already present, including any loading row. Only the
     * inserted range is notified, so existing rows are not rebound.
     */
    public void addItems(List items) {
        this.pageSize = items.size();
        int startPosition = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(startPosition, items.size());
    }

    /**
     * Assumes the entry at position is a NotificationModel, since it is cast without a type check.
     */
    public void updateStatus(int position, String status) {
        NotificationModel model = (NotificationModel) this.items.get(position);
        model.setStatus(status);
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Adding is idempotent: the scan returns early if a marker already exists, so repeated true
     * calls leave a single loading row at the end.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            for (Object o : this.items) {
                if (o instanceof NotificationProgressBar) return;
            }
            int startPosition = this.items.size();
            this.items.add(new NotificationProgressBar());
            notifyItemInserted(startPosition);
        } else {
            // the progress row sits right before the most recently added page
            if (this.items.size() > this.pageSize) {
                // Example: 10 notifications plus the marker at index 10, then addItems of 10 more
                // gives size 21 and pageSize 10, so position = 21 - 11 = 10, which is the marker.
                // If the marker was not appended before that page, the index lands on a
                // notification and nothing is removed.
                int position = this.items.size() - (this.pageSize + 1);
                if (this.items.get(position) instanceof NotificationProgressBar) {
                    this.items.remove(position);
                    notifyItemRemoved(position);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 1 is the loading row, 0 a notification
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof NotificationProgressBar)
            return 1;
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Loading rows have nothing to bind; only notification rows are filled in.
        if (getItemViewType(position) == 0) {
            // Counts content rows only, so with 20 notifications and a trailing loading row it
            // fires at position 19. It fires again each time that row is rebound, so the listener
            // can see repeated calls.
            if (loadMoreListener != null && position == countContentItems() - 1) {
                loadMoreListener.onLoadMore();
            }
            NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
            NotificationModel currentNotification = (NotificationModel) items.get(position);
            holder.title.setText(currentNotification.getTitle());
            // Both branches set a style so that a recycled holder never keeps the style of a
            // previous row: read rows get TextBoldStyle and unread rows P1GREYStyle.
            if (currentNotification.isRead())
                holder.title.setTextAppearance(holder.itemView.getContext(), R.style.TextBoldStyle);
            else
                holder.title.setTextAppearance(holder.itemView.getContext(), R.style.P1GREYStyle);
            holder.message.setText(currentNotification.getBody());
            holder.date.setText(AppUtils.formatDateDotted(currentNotification.getCreatedAt()));
            // Loads the notification image into the picture view with a circle crop and a 0.8 size
            // multiplier, showing a placeholder resource until it arrives.
            GlideWith.with(holder.itemView)
                    .load(currentNotification.getImage())
                    .placeholder(2131689472)
                    .apply(new GlideRequestOptions()
                            .circleCrop()
                            .sizeMultiplier(0.8f))
                    .into(holder.picture);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 inflates the progress layout; any other value gets a notification row.
        if (viewType == 1) {
            return new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false));
        } else
            return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    /**
     * Inner class, so its click handlers can read the adapter's items and listener directly.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_text)
        protected TextView title;

        @BindView(R.id.message_text)
        protected TextView message;

        @BindView(R.id.picture_image)
        protected ImageView picture;

        @BindView(R.id.date_text)
        protected TextView date;

        @BindView(R.id.delete_button)
        protected ImageView deleteButton;

        NotificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read at click time; it is NO_POSITION when the holder was removed or
            // adapter updates are pending, and then the tap is ignored.
            itemView.setOnClickListener(view -> {
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                NotificationModel notification = (NotificationModel) items.get(adapterPosition);
                listener.onItemClick(adapterPosition, notification);
            });

            // The delete button only opens a confirmation dialog; the adapter's list is not
            // changed here.
            deleteButton.setOnClickListener(view -> {
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                NotificationModel notification = (NotificationModel) items.get(adapterPosition);
                showDeleteDialog(itemView.getContext(), adapterPosition, notification);
            });
        }
    }

    class ProgressViewHolder extends RecyclerView.ViewHolder {

        ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Counts entries that are not loading markers, so load-more detection ignores the loading row.
     */
    private int countContentItems() {
        int count = 0;
        if (items != null) {
            for (Object object : items) {
                if (!(object instanceof NotificationProgressBar))
                    count++;
            }
        }
        return count;
    }

    /**
     * Position and model are captured when the delete button is tapped, not when the dialog is
     * confirmed. Confirming passes them to onDeleteConfirmed, and cancel only dismisses the
     * dialog.
     */
    private void showDeleteDialog(Context context, int position, NotificationModel notification) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.dialog_delete_notification)
                .setPositiveButton(R.string.dialog_btn_delete, (dialog, which) -> listener.onDeleteConfirmed(position, notification))
                .setNegativeButton(R.string.dialog_btn_cancel, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Receives row taps and confirmed deletions, each with the adapter position and model taken at
     * tap time.
     */
    public interface NotificationListener {
        void onItemClick(int position, NotificationModel notification);
        void onDeleteConfirmed(int position, NotificationModel notification);
    }

    /**
     * Called from onBindViewHolder whenever the last notification row is bound.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }
}
