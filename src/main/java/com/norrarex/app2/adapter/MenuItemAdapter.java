/*
 * Shows MenuItem names and tracks a selected item: setItems marks the first item selected, a click
 * on an inner item moves the selection to it, and every click then runs that item's click event.
 */
package com.norrarex.app2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrarex.app2.model.ui_model.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class MenuItemAdapter extends RecyclerView.Adapter {

    private List items = new ArrayList<>();

    public void setItems(List items) {
        this.items = items;
        // The first item is marked selected on the list it was given, so the caller's objects
        // change too; a null list would throw here even though getItemCount allows null.
        if (!items.isEmpty()) {
            ((MenuItem) items.get(0)).setSelected(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuItemViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(2131558497, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMenuItem((MenuItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    class MenuItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131362254)
        TextView name;

        MenuItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    MenuItem menuItem = (MenuItem) items.get(getAdapterPosition());
                    // Only inner items change the selection state.
                    if (menuItem.isInner()) {
                        selectItem(getAdapterPosition());
                    }
                    // The click event runs after the selection update, so it sees the new state.
                    menuItem.getClickEvent().run();
                }
            });
        }
    }

    /**
     * Only the first selected item found is cleared, then the target is selected and both rows are
     * notified; with item 0 selected, a tap on inner item 3 redraws rows 0 and 3. Tapping the
     * selected item clears and reselects it, so it stays selected.
     */
    private void selectItem(int adapterPosition) {
        for (int i = 0; i < items.size(); i++) {
            if (((MenuItem) items.get(i)).isSelected()) {
                ((MenuItem) items.get(i)).setSelected(false);
                notifyItemChanged(i);
                break;
            }
        }
        ((MenuItem) items.get(adapterPosition)).setSelected(true);
        notifyItemChanged(adapterPosition);
    }

    public void bindMenuItem(MenuItemViewHolder holder, int position) {
        MenuItem menuItem = (MenuItem) items.get(position);
        holder.name.setText(menuItem.getName());
    }
}
