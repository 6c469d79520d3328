/*
 * Shows android.location.Address results in a RecyclerView, one plain text row per address, and
 * reports a tapped row's Address to a listener set from outside. setAddresses replaces the whole
 * content and redraws every row. The click handler reads the listener when the tap happens, so it
 * can be set or replaced after the rows are bound.
 */
package adapters;

import android.location.Address;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of geocoder results; tapping a row hands its Address to the listener.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    public interface OnAddressClickListener {
        void onAddressClick(Address address);
    }

    /**
     * Owned list: setAddresses copies the caller's elements into it, so later edits to the
     * caller's list do not reach the adapter.
     */
    private final List<Address> addresses = new ArrayList<>();
    private OnAddressClickListener listener;

    public void setOnAddressClickListener(OnAddressClickListener listener) {
        this.listener = listener;
    }

    public void setAddresses(List<Address> results) {
        addresses.clear();
        addresses.addAll(results);
        notifyDataSetChanged();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        Address address = addresses.get(position);
        String line = address.getAddressLine(0);
        holder.text.setText(line != null ? line : address.getFeatureName());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onAddressClick(address);
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        AddressViewHolder(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
        }
    }
}
