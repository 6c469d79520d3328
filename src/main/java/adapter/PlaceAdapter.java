/*
 * Backs an autocomplete dropdown of place names with its own Filter. Filtering strips accents from
 * both the typed text and each name through AppUtils, then keeps the names that
 * AppUtils.containsIgnoreCase accepts. The adapter displays a copy of the names while every query
 * scans the full list given to the constructor, so narrowing and then widening the text brings
 * back names that an earlier query dropped.
 */
package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import app.styleable.AppUtils;

/**
 * Suggestions of place names. A name matches when it contains the typed text anywhere, ignoring
 * case and accents, as the place search does.
 */
public class PlaceAdapter extends ArrayAdapter<String> {

    private final List<String> names;

    public PlaceAdapter(Context context, int resource, List<String> names) {
        // The superclass gets a copy because publishResults clears and refills the displayed list;
        // handing it names itself would empty the very list that performFiltering scans.
        super(context, resource, new ArrayList<>(names));
        this.names = names;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<String> matches = new ArrayList<>();
                // A null constraint is turned into an empty query instead of failing on toString.
                String query = constraint == null ? "" : AppUtils.removeAccents(constraint.toString());
                for (String name : names) {
                    // Null names are skipped, so removeAccents never receives null from the list.
                    if (name != null && AppUtils.containsIgnoreCase(AppUtils.removeAccents(name), query)) {
                        matches.add(name);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                clear();
                addAll((List<String>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
