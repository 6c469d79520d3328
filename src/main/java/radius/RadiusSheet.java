package radius;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrarex.app2.model.SavedPlace;
import com.norrarex.app2.model.SavedPlacesStore;

import app.styleable.AppUtils;

/**
 * Sheet under the map: a radius slider (0 to 35 km, 0 means no limit) and a row with the user's
 * own location, each saved place, an add button and the saved places list. Dragging reports
 * onRadiusChanging; letting go, or picking a centre, reports the radius around the chosen centre
 * (the user's location while no saved place is chosen). The listener lives only in a field.
 */
public class RadiusSheet extends Fragment {

    private static final int MAX_KM = 35;

    public interface Listener {
        void onRadiusChanging(float distanceKm);
        void onRadiusSelected(float distanceKm);
        void onSavedPlaceSelected(SavedPlace place, float distanceKm);
        void onAddPlaceRequested();
        void onOpenSavedPlaces();
    }

    private Listener listener;
    private SeekBar seekBar;
    private TextView radiusText;
    private LinearLayout placeRow;
    // The chosen saved place; null means the user's own location.
    private SavedPlace selected;
    // Kept here so a radius that arrives before the view exists is shown once it does.
    private float radiusKm;

    public static RadiusSheet newInstance(Listener listener) {
        RadiusSheet sheet = new RadiusSheet();
        sheet.listener = listener;
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        int padding = AppUtils.dpToPx(context, 8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        radiusText = new TextView(context);
        radiusText.setTextColor(Color.BLACK);
        root.addView(radiusText);

        seekBar = new SeekBar(context);
        seekBar.setMax(MAX_KM);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Progress set by setRadiusKm is not reported back.
                if (!fromUser) return;
                radiusKm = progress;
                showRadius();
                if (listener != null) listener.onRadiusChanging(radiusKm);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                reportCentre();
            }
        });
        root.addView(seekBar);

        HorizontalScrollView scroll = new HorizontalScrollView(context);
        placeRow = new LinearLayout(context);
        scroll.addView(placeRow);
        root.addView(scroll);

        setRadiusKm(radiusKm);
        refreshPlaces();
        return root;
    }

    public void setRadiusKm(float km) {
        radiusKm = km;
        if (seekBar != null) {
            seekBar.setProgress(Math.round(km));
            showRadius();
        }
    }

    /**
     * Rebuilds the row from SavedPlacesStore. A chosen place that is no longer saved falls back to
     * the user's location.
     */
    public void refreshPlaces() {
        if (placeRow == null || getContext() == null) return;
        placeRow.removeAllViews();
        SavedPlace stillSaved = null;
        addEntry("My location", selected == null, v -> chooseCentre(null));
        for (SavedPlace place : SavedPlacesStore.getSavedPlaces(getContext())) {
            boolean chosen = selected != null && place.id == selected.id;
            if (chosen) stillSaved = place;
            addEntry(place.tag, chosen, v -> chooseCentre(place));
        }
        selected = stillSaved;
        addEntry("+", true, v -> {
            if (listener != null) listener.onAddPlaceRequested();
        });
        addEntry("Saved places", true, v -> {
            if (listener != null) listener.onOpenSavedPlaces();
        });
    }

    private void chooseCentre(SavedPlace place) {
        selected = place;
        refreshPlaces();
        reportCentre();
    }

    private void reportCentre() {
        if (listener == null) return;
        if (selected != null) {
            listener.onSavedPlaceSelected(selected, radiusKm);
        } else {
            listener.onRadiusSelected(radiusKm);
        }
    }

    /**
     * Entries that are not the chosen centre are dimmed to a quarter.
     */
    private void addEntry(String text, boolean highlighted, View.OnClickListener onClick) {
        TextView entry = new TextView(getContext());
        int padding = AppUtils.dpToPx(getContext(), 8);
        entry.setPadding(padding, padding, padding, padding);
        entry.setText(text);
        entry.setTextColor(Color.BLACK);
        entry.setAlpha(highlighted ? 1f : 0.25f);
        entry.setOnClickListener(onClick);
        placeRow.addView(entry);
    }

    private void showRadius() {
        radiusText.setText(Math.round(radiusKm) + " km");
    }
}
