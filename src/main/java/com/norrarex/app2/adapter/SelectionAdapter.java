/*
 * Shows a list of selectable items as check-box rows and keeps a shared selection store in step
 * with them. A tap on a row flips that item's own selected flag, redraws the row, and reports the
 * new state to the DistanceSettings singleton through a setter picked by the item's type.
 * clearSelection does the same in bulk for every selected item. The items' flags are the row
 * state, so binding only reads them.
 */
package com.norrarex.app2.adapter;

import util.NameFormatter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrarex.app2.model.CategoryModel;
import com.norrarex.app2.model.SelectableItem;
import com.norrarex.app2.model.ServiceModel;

import java.util.List;

import app.events.DistanceSettings;

public class SelectionAdapter extends RecyclerView.Adapter {

    /**
     * Elements are expected to be SelectableItem, and the adapter changes their flags in place.
     */
    private List items;

    public SelectionAdapter(List items) {
        this.items = items;
    }

    /**
     * Items that are already unselected cause no store call, and one full refresh follows. A null
     * list makes this do nothing.
     */
    public void clearSelection() {
        if (items != null) {
            for (SelectableItem item : (List<SelectableItem>) items) {
                if (item.isSelected()) {
                    item.setSelected(false);
                    if (item instanceof CategoryModel)
                        DistanceSettings.getInstance().setCategorySelected((CategoryModel) item, false);
                    else if (item instanceof ServiceModel)
                        DistanceSettings.getInstance().setServiceSelected((ServiceModel) item, false);
                    else
                        DistanceSettings.getInstance().setNameSelected(item.getName(), false);
                }

            }
            notifyDataSetChanged();
        }
    }

    public void bindItem(SelectionViewHolder holder, int position) {
        holder.checkBox.setChecked(((SelectableItem) items.get(position)).isSelected());
        String name = NameFormatter.format(((SelectableItem) items.get(position)).getName());
        // After formatting, a name equal to this one, ignoring case, gets a fixed suffix before
        // display.
        if (name.equalsIgnoreCase("pest megye")) name += " (kiv\u00e9ve Budapest)";
        holder.text.setText(name);
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectionViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(2131558509, parent, false));
    }

    @Override
    public int getItemCount() {
        // Unlike clearSelection, this needs a non-null list.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((SelectionViewHolder) holder, position);
    }

    class SelectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131361966)
        CheckBox checkBox;
        @BindView(2131362487)
        TextView text;

        SelectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is the tap target, not only the check box.
            view.setOnClickListener(v -> toggleSelection());

        }

        private void toggleSelection() {
            // getAdapterPosition() gives this holder's position in the adapter
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                SelectableItem item = (SelectableItem) items.get(getAdapterPosition());
                boolean selected = !item.isSelected();
                item.setSelected(selected);
                // Redraws just this row so bindItem sets the check box from the new flag. The
                // store update below uses the same type dispatch as clearSelection.
                SelectionAdapter.this.notifyItemChanged(getAdapterPosition());

                // CategoryModel and ServiceModel items go to their own setters, and any other item
                // is recorded by its name.
                if (item instanceof CategoryModel)
                    DistanceSettings.getInstance().setCategorySelected((CategoryModel) item, selected);
                else if (item instanceof ServiceModel)
                    DistanceSettings.getInstance().setServiceSelected((ServiceModel) item, selected);
                else
                    DistanceSettings.getInstance().setNameSelected(item.getName(), selected);
            }

        }

    }


}
