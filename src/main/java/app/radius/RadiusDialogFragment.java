/*
 * Lets the user choose a radius in km around a fixed point on a map. newInstance() stores the
 * centre and starting radius in the arguments. onCreateDialog() reads them, binds the views,
 * starts the MapView, requests the map, and then wires the slider and buttons. onMapReady() draws
 * a marker and a circle; after that, each slider move updates radiusKm, both labels, the circle
 * and the camera. The lifecycle overrides pass each event on to the MapView, which needs them to
 * run.
 */
package app.radius;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Dialog showing a map and a slider that reports a radius in km. The listener lives in a field,
 * and a listening fragment is also kept as the target fragment, so a recreated dialog finds it
 * again; both buttons null-check it.
 */
public class RadiusDialogFragment extends DialogFragment implements OnMapReadyCallback {
    /**
     * Argument keys; the fragment framework keeps the arguments bundle across recreation, unlike
     * the listener field.
     */
    private static final String ARG_LAT = "arg_lat";
    private static final String ARG_LNG = "arg_lng";
    private static final String ARG_RADIUS_KM = "arg_radius_km";

    private GoogleMap googleMap;
    private MapView mapView;
    private Circle circle;

    private double latitude;
    private double longitude;
    private float radiusKm;

    private SeekBar radiusSeekBar;
    private TextView radiusLabel;
    private TextView radiusDeltaLabel;
    private Button cancelButton;
    private Button confirmButton;

    private Listener listener;

    public interface Listener {
        void onRadiusSelected(float radiusKm);
        void onCancel();
    }

    public static RadiusDialogFragment newInstance(double lat, double lng, float radiusKm, Listener listener) {
        RadiusDialogFragment fragment = new RadiusDialogFragment();
        Bundle args = new Bundle();
        args.putDouble(ARG_LAT, lat);
        args.putDouble(ARG_LNG, lng);
        args.putFloat(ARG_RADIUS_KM, radiusKm);
        fragment.setArguments(args);
        fragment.setListener(listener);
        if (listener instanceof Fragment) {
            fragment.setTargetFragment((Fragment) listener, 0);
        }
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558455);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            // Full width, height wraps the content
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Requires the arguments from newInstance(): without them, getArguments() is null and this
        // line throws. A missing radius reads as 0 and is clamped to 1 km in initControls().
        latitude = getArguments().getDouble(ARG_LAT);
        longitude = getArguments().getDouble(ARG_LNG);
        radiusKm = getArguments().getFloat(ARG_RADIUS_KM, 0f);
        // After recreation the field is empty, so the listener is recovered from the target
        // fragment when it implements Listener.
        if (listener == null && getTargetFragment() instanceof Listener) {
            listener = (Listener) getTargetFragment();
        }

        bindViews(dialog);
        // MapView needs onCreate() before use; getMapAsync() later calls onMapReady() on this
        // fragment.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        // Runs after bindViews(), whose views it uses. circle stays null until onMapReady(), so
        // slider moves before that change only the labels.
        initControls();
        return dialog;
    }

    private void bindViews(Dialog d) {
        mapView = d.findViewById(2131362188);
        radiusSeekBar = d.findViewById(2131362403);
        radiusLabel = d.findViewById(2131362549);
        radiusDeltaLabel = d.findViewById(2131362548);
        cancelButton = d.findViewById(2131361923);
        confirmButton = d.findViewById(2131361926);
    }

    private void initControls() {
        final int maxKm = 35;
        final int minKm = 1;

        // SeekBar progress runs from 0 to 35, so the 1 km floor is enforced in the change
        // listener, not by the bar.
        radiusSeekBar.setMax(maxKm);
        radiusKm = Math.max(minKm, Math.min(maxKm, radiusKm));
        int initialProgress = Math.round(radiusKm);
        radiusSeekBar.setProgress(initialProgress);
        showRadiusText(initialProgress);

        // The initial value is clamped to 1..35 above. The listener is attached after
        // setProgress, so radiusKm keeps its fraction until the user moves the slider. For
        // example, 2.6 displays as 3 km.
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is treated as 1 km: radiusKm becomes 1 and the labels read 1 km while
                // the thumb stays at 0.
                int safeProgress = Math.max(progress, minKm);
                radiusKm = safeProgress;
                showRadiusText(safeProgress);
                updateCircleRadius();
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        // Each button reports to the listener, if one is set, before dismissing the dialog.
        cancelButton.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
            dismiss();
        });

        confirmButton.setOnClickListener(v -> {
            // Reports the current radiusKm, which may still be the unrounded (clamped) initial value.
            if (listener != null) listener.onRadiusSelected(radiusKm);
            dismiss();
        });
    }

    private void zoomToCircle() {
        // Does nothing until onMapReady() has stored the map.
        if (googleMap == null) return;

        // Builds a box of ±radius around the centre, taking 111320 m per latitude degree and
        // shrinking longitude degrees by cos(latitude). For example, at 10 km and latitude 60,
        // latDelta ≈ 0.0898° and longDelta = 10000 / 55660 ≈ 0.1797°.
        double radius = radiusKm * 1000.0;
        double lat = latitude;
        double lng = longitude;

        // metres per degree of latitude
        final double metersPerDegree = 111320f;

        double latRadian = Math.toRadians(lat);
        double latReduction = Math.cos(latRadian);
        double longLength = metersPerDegree * latReduction;

        double latDelta = radius / metersPerDegree;
        double longDelta = radius / longLength;

        LatLng southwest = new LatLng(lat - latDelta, lng - longDelta);
        LatLng northeast = new LatLng(lat + latDelta, lng + longDelta);

        LatLngBounds bounds = new LatLngBounds(southwest, northeast);

        // Fits the bounds with 40 pixels of padding, so the box around the circle stays inside the
        // view.
        int padding = 40;
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
    }

    private void updateCircleRadius() {
        if (circle != null) {
            circle.setRadius(radiusKm * 1000); // radius in metres
            zoomToCircle();
        }
    }

    private void showRadiusText(int km) {
        radiusLabel.setText(km + " km");
        radiusDeltaLabel.setText("+" + km + " km");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives the map, then adds the marker and circle and passes zoomToCircle to setOnMapLoadedCallback().
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        LatLng center = new LatLng(latitude, longitude);
        // Starts at zoom 11 on the centre; the bounds-based zoom waits for setOnMapLoadedCallback,
        // once the map has loaded.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 11f));
        this.googleMap.addMarker(new MarkerOptions().position(center));

        int colorHighlighted = ContextCompat.getColor(requireContext(), 2131099701);
        int fillColor = withAlpha(colorHighlighted, 0.25f);

        // The circle radius is in metres, so 5 km becomes 5000; updateCircleRadius() resizes this
        // stored circle later.
        final CircleOptions circleOptions = new CircleOptions()
                .center(center)
                .radius(radiusKm * 1000)
                .strokeWidth(3f)
                .strokeColor(colorHighlighted)
                .fillColor(fillColor);

        circle = this.googleMap.addCircle(circleOptions);

        this.googleMap.setOnMapLoadedCallback(this::zoomToCircle);
    }

    @Override
    public void onStart() {
        // mapView exists here because onCreateDialog() runs before onStart(); each lifecycle call
        // is passed on unchanged.
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Scales only the alpha channel: with alpha 0.25, an opaque colour (255) becomes round(63.75)
     * = 64.
     */
    private int withAlpha(int color, float alpha) {
        int a = Math.round(Color.alpha(color) * alpha);
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }
}
