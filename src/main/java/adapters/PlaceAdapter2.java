/*
 * Lists SavedPlace entries in two-line rows, with the tag above the address, over a list it shares
 * with the caller and edits in place. A tap passes the bound place to onChosen. A long press
 * removes the row's item from the shared list, animates the removal, then calls onDelete with the
 * place and the index it had.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.app2.model.SavedPlace;

import java.util.List;

/**
 * Rows of saved places (name and address) over the caller's list. A tap chooses the place; a long
 * press deletes it from the list and reports it.
 */
public class PlaceAdapter2 extends RecyclerView.Adapter<PlaceAdapter2.PlaceViewHolder> {

    public interface Listener {
        void onChosen(SavedPlace place);
        void onDelete(SavedPlace place, int position);
    }

    /**
     * This is the caller's own list object; long-press deletion removes from it directly, so the
     * caller sees the removal without copying.
     */
    private final List<SavedPlace> places;
    private final Listener listener;

    public PlaceAdapter2(List<SavedPlace> places, Listener listener) {
        this.places = places;
        this.listener = listener;
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaceViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        SavedPlace place = places.get(position);
        holder.name.setText(place.tag);
        holder.address.setText(place.address);
        holder.itemView.setOnClickListener(v -> listener.onChosen(place));
        holder.itemView.setOnLongClickListener(v -> {
            // The position is read at press time, not captured at bind, because earlier deletions
            // shift later rows without rebinding them; when the row no longer maps to an item, the
            // long press is declined.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return false;
            places.remove(pos);
            notifyItemRemoved(pos);
            listener.onDelete(place, pos);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    static class PlaceViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        PlaceViewHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            address = view.findViewById(android.R.id.text2);
        }
    }
}
