/*
 * Shows a dialog for creating or editing a saved place, with a search page that looks up addresses
 * through the platform Geocoder and a details page for name, address, pin icon and color.
 * onCreateDialog builds the window, then bindViews has to run before setupViews, which reads the
 * place argument, picks the starting page and wires every listener. Choosing a search result
 * writes the address and coordinates into the place and flips to the details page. Save copies
 * name, icon and color into the same place object and passes it to the listener only when both
 * address and name are non-empty.
 */
package app.place.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.app2.R;
import com.norrarex.app2.model.SavedPlace;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import adapters.AddressAdapter;

public class PlaceEditDialog extends DialogFragment {

    /**
     * Arguments key for the place Parcelable; a stored null means create mode.
     */
    private static final String ARG_PLACE = "arg_place";

    private SavedPlace place;
    /**
     * Held only in this field, not in the arguments bundle, so it has to be set on each instance;
     * while it is null, Save still closes the dialog but reports nothing.
     */
    private PlaceEditListener listener;

    // Views
    private ViewAnimator animator;

    private EditText searchEdit;
    private RecyclerView resultsList;
    private Button cancelButton;

    private EditText nameEdit;
    private TextView addressText;
    private ImageView iconImageOne, iconImageTwo, iconImageThree, iconImageFour;
    private View colorViewOne, colorViewTwo, colorViewThree, colorViewFour, colorViewFive;

    private Button saveButton;

    // Drawable resource of the selected pin icon
    private int iconRes = 2131230922;
    // Color resource of the selected place color
    private int colorRes = 2131100623;

    private TextView titleText;

    public interface PlaceEditListener {
        void onSave(SavedPlace place);
        void onDelete(SavedPlace place);
    }

    /**
     * Stores an explicit null so setupViews finds no place and starts on the search page.
     */
    public static PlaceEditDialog newInstance() {
        PlaceEditDialog dialog = new PlaceEditDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PLACE, null);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Passing null here behaves the same as the no-argument factory.
     */
    public static PlaceEditDialog newInstance(SavedPlace place) {
        PlaceEditDialog dialog = new PlaceEditDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PLACE, place);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(PlaceEditListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        // The platform requires window features to be requested before setContentView adds
        // content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558461);
        dialog.setCanceledOnTouchOutside(true);

        // Full width, wrapped height and a transparent window background, so only the layout's own
        // drawing shows.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            window.setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT)
            );
        }

        // setupViews dereferences the fields bindViews fills, so this order cannot be swapped.
        bindViews(dialog);
        setupViews();

        return dialog;
    }

    private void bindViews(Dialog dialog) {
        titleText = dialog.findViewById(R.id.pe_title_text);
        animator = dialog.findViewById(R.id.pe_animator);
        searchEdit = dialog.findViewById(R.id.pe_search_edit);
        resultsList = dialog.findViewById(R.id.pe_results_list);
        cancelButton = dialog.findViewById(R.id.btn_cancel);

        nameEdit = dialog.findViewById(R.id.pe_name_edit);
        addressText = dialog.findViewById(R.id.pe_address_text);
        saveButton = dialog.findViewById(R.id.btn_save);

        iconImageOne = dialog.findViewById(R.id.pe_icon_one);
        iconImageTwo = dialog.findViewById(R.id.pe_icon_two);
        iconImageFour = dialog.findViewById(R.id.pe_icon_four);
        iconImageThree = dialog.findViewById(R.id.pe_icon_three);

        colorViewOne = dialog.findViewById(R.id.pe_color_one);
        colorViewTwo = dialog.findViewById(R.id.pe_color_two);
        colorViewThree = dialog.findViewById(R.id.pe_color_three);
        colorViewFour = dialog.findViewById(R.id.pe_color_four);
        colorViewFive = dialog.findViewById(R.id.pe_color_five);
    }

    private void setupViews() {
        // A key stored with a null value reads back as null, which routes to create mode below.
        place = (getArguments() != null)
                ? getArguments().getParcelable(ARG_PLACE)
                : null;

        if (place == null) {
            animator.setDisplayedChild(0);
            // The fresh place keeps its constructed id, and saving uses id == 0 to tell new from
            // existing.
            place = new SavedPlace();
        } else {
            // Edit mode skips the search page and prefills the fields from the stored place.
            titleText.setText(2131886255);
            animator.setDisplayedChild(1);
            nameEdit.setText(place.tag);
            addressText.setText(place.address);
            // The stored icon and color replace the field defaults so the highlights below match
            // the saved place.
            iconRes = place.iconType;
            colorRes = place.colorIndex;
        }

        // Runs in both branches to paint the initial highlight; if a stored value matches none of
        // the options, no icon is marked and every color stays at 0.25 alpha.
        updateIconSelection();
        updateColorSelection();

        // Cancel

        cancelButton.setOnClickListener(v -> dismiss());

        // Search

        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit; searchAddress itself drops queries that are too short.
                searchAddress(s.toString());
            }
        });

        resultsList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Only a local reference is kept; searchAddress fetches the adapter back through
        // resultsList.getAdapter().
        AddressAdapter adapter = new AddressAdapter();
        resultsList.setAdapter(adapter);

        adapter.setOnAddressClickListener(address -> {

            String formatted = formatAddress(address);

            place.address = formatted;
            place.latitude = address.getLatitude();
            place.longitude = address.getLongitude();

            addressText.setText(formatted);

            // The keyboard is hidden and focus cleared before the details page, which has no use
            // for the search input, is shown.
            hideKeyboard(searchEdit);
            searchEdit.clearFocus();

            animator.setDisplayedChild(1);
        });

        // Image

        iconImageOne.setOnClickListener(v -> {
            // Each icon tap sets iconRes and repaints all four views, so exactly the tapped one
            // shows the selected background.
            iconRes = 2131230922;
            updateIconSelection();
        });

        iconImageTwo.setOnClickListener(v -> {
            iconRes = 2131231139;
            updateIconSelection();
        });

        iconImageThree.setOnClickListener(v -> {
            iconRes = 2131231084;
            updateIconSelection();
        });

        iconImageFour.setOnClickListener(v -> {
            iconRes = 2131231064;
            updateIconSelection();
        });

        // Color

        colorViewOne.setOnClickListener(v -> {
            // Each color tap sets colorRes and repaints all five swatches, leaving only the tapped
            // one fully opaque.
            colorRes = 2131100623;
            updateColorSelection();
        });

        colorViewTwo.setOnClickListener(v -> {
            colorRes = 2131100624;
            updateColorSelection();
        });

        colorViewThree.setOnClickListener(v -> {
            colorRes = 2131100625;
            updateColorSelection();
        });

        colorViewFour.setOnClickListener(v -> {
            colorRes = 2131100626;
            updateColorSelection();
        });

        colorViewFive.setOnClickListener(v -> {
            colorRes = 2131100627;
            updateColorSelection();
        });

        // Save

        saveButton.setOnClickListener(v -> {

            // Trimming means a name of only spaces, such as "   ", becomes "" and is rejected by
            // the check below.
            place.tag = nameEdit.getText().toString().trim();
            // These writes happen before validation, so a rejected save still leaves the place
            // holding the current name, icon and color.
            place.iconType = iconRes;
            place.colorIndex = colorRes;

            // The address is checked first, so when both address and name are missing only the
            // address message appears.
            if (place.address == null || place.address.isEmpty()) {
                Toast.makeText(getContext(), 2131886111, Toast.LENGTH_SHORT).show();
                return;
            }

            if (place.tag.isEmpty()) {
                Toast.makeText(getContext(), 2131886116, Toast.LENGTH_SHORT).show();
                return;
            }

            if (listener != null) {
                listener.onSave(place);
            }

            // Reached only after both checks pass; a failed check returns and keeps the dialog
            // open.
            dismiss();
        });
    }

    /**
     * A view gets the first background only when iconRes equals its constant; with iconRes
     * 2131231084, the third icon gets 2131230851 and the other three get 2131230852.
     */
    private void updateIconSelection() {

        iconImageOne.setBackgroundResource(
                iconRes == 2131230922
                        ? 2131230851
                        : 2131230852
        );

        iconImageTwo.setBackgroundResource(
                iconRes == 2131231139
                        ? 2131230851
                        : 2131230852
        );

        iconImageThree.setBackgroundResource(
                iconRes == 2131231084
                        ? 2131230851
                        : 2131230852
        );

        iconImageFour.setBackgroundResource(
                iconRes == 2131231064
                        ? 2131230851
                        : 2131230852
        );
    }

    private void updateColorSelection() {

        // The chosen swatch is drawn at full opacity and the others at 0.25.
        colorViewOne.setAlpha(colorRes == 2131100623 ? 1f : 0.25f);
        colorViewTwo.setAlpha(colorRes == 2131100624 ? 1f : 0.25f);
        colorViewThree.setAlpha(colorRes == 2131100625 ? 1f : 0.25f);
        colorViewFour.setAlpha(colorRes == 2131100626 ? 1f : 0.25f);
        colorViewFive.setAlpha(colorRes == 2131100627 ? 1f : 0.25f);
    }

    // Utils

    private void searchAddress(String query) {

        // Queries under three characters, such as "ab", start no lookup and leave the current
        // result list untouched.
        if (query.length() < 3) return;

        // The lookup runs off the main thread. Every qualifying keystroke starts its own thread,
        // and the list shows only the results for the query still in the search field.
        new Thread(() -> {

            // Starts empty, so an IOException or a null geocoder result posts an empty list, which
            // clears the shown results.
            List<Address> results = new ArrayList<>();

            try {

                Geocoder geocoder = new Geocoder(requireContext(), Locale.getDefault());

                List<Address> addresses =
                        geocoder.getFromLocationName(query, 6);

                if (addresses != null) results.addAll(addresses);

            } catch (IOException ignored) {}

            // Stops here when isAdded() is false, before requireActivity() is used.
            if (!isAdded()) return;

            requireActivity().runOnUiThread(() -> {

                AddressAdapter adapter =
                        (AddressAdapter) resultsList.getAdapter();

                // A result is applied only if its query still equals the field text, so an older
                // lookup that finishes late cannot replace newer results.
                if (adapter != null && query.equals(searchEdit.getText().toString())) adapter.setAddresses(results);
            });

        }).start();
    }

    /**
     * Uses the first full address line when present; otherwise it joins the parts that are not
     * null, e.g. thoroughfare "Main St", feature "12" and locality "Springfield" give "Main St 12,
     * Springfield" after trim, while a feature "12" on its own gives "12," because trim removes
     * only the space.
     */
    private String formatAddress(Address a) {

        String line = a.getAddressLine(0);

        if (line != null) return line;

        StringBuilder sb = new StringBuilder();

        if (a.getThoroughfare() != null) {
            sb.append(a.getThoroughfare()).append(" ");
        }

        if (a.getFeatureName() != null) {
            sb.append(a.getFeatureName()).append(", ");
        }

        if (a.getLocality() != null) {
            sb.append(a.getLocality()).append(" ");
        }

        if (a.getCountryName() != null) {
            sb.append(a.getCountryName());
        }

        return sb.toString().trim();
    }

    private void hideKeyboard(View view) {

        InputMethodManager imm =
                (InputMethodManager) requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Flag 0 asks for no special hide behavior; the token comes from the passed view's window.
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
