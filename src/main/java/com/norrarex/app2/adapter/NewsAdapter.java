/*
 * Feeds a paged news list whose items mix NewsModel rows with NewsProgressBar placeholder rows;
 * the element class decides the view type. Binding the last news row asks the listener for more,
 * and the caller adds each page with addItems and toggles the progress row with setLoading.
 * setLoading(false) only finds that row when it was appended just before the newest page, so the
 * expected order is setLoading(true), addItems(page), setLoading(false).
 */
package com.norrarex.app2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrarex.app2.R;
import com.norrarex.app2.model.NewsModel;
import com.norrarex.app2.model.ui_model.NewsProgressBar;
import com.norrarex.app2.ui.fragment.news_details.NewsDetailsFragment;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import app.contract.AccountView;
import app.styleable.AppUtils;
import app.styleable.GlideWith;

public class NewsAdapter extends RecyclerView.Adapter {
    private static final int TYPE_PROGRESS = 1;
    private static int TYPE_ITEM = 0;
    private List items = new ArrayList<>();
    private AccountView navigator;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Size of the page most recently passed to addItems; setLoading(false) uses it to locate the
     * progress row.
     */
    private int loadedCount;

    public NewsAdapter(AccountView navigator, OnLoadMoreListener loadMoreListener) {
        this.navigator = navigator;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PROGRESS) {
            return new ProgressViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(2131558506, parent, false));
        }
        return new NewsViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(2131558498, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_PROGRESS) {
            bindProgress((ProgressViewHolder) holder, position);
        } else {
            bindNewsItem((NewsViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof NewsProgressBar) {
            return TYPE_PROGRESS;
        }
        return TYPE_ITEM;
    }

    private void bindNewsItem(NewsViewHolder holder, int position) {
        // With 10 news items and no progress row, binding position 9 calls onLoadMore; it fires
        // again each time that row is rebound.
        if (loadMoreListener != null && position == countNonProgressItems() - 1) {
            loadMoreListener.onLoadMore();
        }
        NewsModel news = (NewsModel) items.get(position);
        holder.title.setText(news.getTitle());
        holder.date.setText(AppUtils.formatDate(news.getIsoDate()));
        holder.description.setText(news.getDescription());
        // sizeMultiplier(0.8f) has Glide load at 80% of the target size, so a 500 by 300 pixel
        // view gets a 400 by 240 image, which centerCrop then fills; the placeholder shows until
        // the load ends.
        GlideWith.with(holder.itemView)
                .load(news.getImageUrl())
                .placeholder(2131689472)
                .apply(new RequestOptions().sizeMultiplier(0.8f).centerCrop())
                .into(holder.image);

    }

    /**
     * loadedCount becomes the new page's size, even for an empty page, and only the appended range
     * is announced to the RecyclerView.
     */
    public void addItems(List items) {
        loadedCount = items.size();
        int startPosition = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(startPosition, items.size());
    }

    private void bindProgress(ProgressViewHolder holder, int position) {
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            // -1 means no progress row was found, so this method never adds a second one however
            // often loading is switched on.
            int progressPos = -1;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof NewsProgressBar) {
                    progressPos = i;
                    break;
                }
            }
            if (progressPos == -1) {
                int startPosition = items.size();
                items.add(new NewsProgressBar());
                notifyItemInserted(startPosition);
            }
        } else {
            // Also keeps the index below from going negative: with 10 items and loadedCount 10,
            // nothing is removed.
            if (items.size() <= loadedCount) return;
            // The progress row sits right before the most recently added page.
            int position = items.size() - (loadedCount + 1);
            // Example: a progress row followed by a page of 10 gives size 11 and loadedCount 10,
            // so position 11 - 11 = 0, the progress row, is removed; if something else sits there,
            // nothing is removed.
            if (items.get(position) instanceof NewsProgressBar) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    private int countNonProgressItems() {
        int count = 0;
        if (items == null) return count;
        for (Object item : items) {
            if (!(item instanceof NewsProgressBar)) {
                count++;
            }
        }
        return count;
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(2131362016)
        TextView date;
        @BindView(R.id.description)
        TextView description;

        NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Without a navigator clicks do nothing; otherwise the item's id opens a
                    // NewsDetailsFragment through replaceFragment.
                    if (navigator != null) {
                        NewsModel newsModel = (NewsModel) items.get(getAdapterPosition());
                        navigator.replaceFragment(NewsDetailsFragment.newInstance(newsModel.getId(), false, null));
                    }
                }
            });
        }
    }

    class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
