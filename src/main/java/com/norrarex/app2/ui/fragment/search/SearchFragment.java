/*
 * Runs the search filter screen: a query field with place-name suggestions, a row of card radio
 * buttons, a distance seek bar, an opening-hours filter, a special-package toggle and pickers for
 * keywords, categories and services. User input goes to SearchPresenter setters, and the presenter
 * calls back through the SearchView methods to fill texts, cards, progress and dialogs.
 * onViewReady wires everything after the views are bound, in a fixed order. Distance lives in
 * currentDistance in metres, is copied into the SearchFilters singleton on each seek bar change
 * and is saved through DistanceSettings on touch release and before a search. Typed queries and
 * checked cards reach the presenter through 500 ms debounced subjects delivered on the main
 * thread.
 */
package com.norrarex.app2.ui.fragment.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.model.CardModel;
import com.norrarex.app2.model.PlaceModel;
import com.norrarex.app2.model.SearchFilters;
import com.norrarex.app2.model.ui_model.ToolbarInfo;
import com.norrarex.app2.ui.activity.main.MainActivity;
import com.norrarex.app2.ui.dialog.DisclaimerDialog;
import com.norrarex.app2.ui.dialog.SelectionDialog;
import com.norrarex.app2.view.BigTextButton;
import com.norrarex.app2.view.CustomToggleButton;
import com.norrarex.app2.view.OpeningHoursFilterView;

import adapter.PlaceAdapter;
import app.ui.base.BaseFragment;
import com.norrarex.app2.ui.fragment.search.SearchView;
import app.data.AppDataCache;
import app.data.AppPreferences;
import app.data.RealmManager;
import app.radius.RadiusDialogFragment;
import app.events.DistanceSettings;
import app.styleable.AppUtils;
import app.styleable.GmsServices;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * The presenter drives the screen through the SearchView callbacks, and RadiusDialogFragment
 * reports back through onRadiusSelected and onCancel.
 */
public class SearchFragment extends BaseFragment<SearchPresenter> implements SearchView, RadiusDialogFragment.Listener {
    /**
     * ButterKnife fills these fields once the view is bound, so they are null before that; the
     * methods that can be called early check radioGroup, clearEditTextButton or
     * serviceSelectorLayout for null first.
     */
    @BindView(R.id.query_entry)
    protected AutoCompleteTextView editText;
    @BindView(R.id.select_city_button)
    protected LinearLayout selectCityButton;
    @BindView(R.id.selected_location_terms)
    protected TextView selectedLocationTerms;
    @BindView(R.id.selected_categories)
    protected TextView selectedCategories;
    @BindView(R.id.clear_edit_text_button)
    protected ImageView clearEditTextButton;
    @BindView(R.id.distance_selector)
    protected SeekBar seekBar;
    @BindView(R.id.radioGroup)
    protected RadioGroup radioGroup;
    @BindView(R.id.distance_label)
    protected TextView distanceLabel;
    @BindView(R.id.distance_title_text1)
    protected TextView distanceTitle;
    @BindView(R.id.distance_selector_left_end)
    protected View seekBarLeftEnd;
    @BindView(R.id.distance_selector_right_end)
    protected View seekBarRightEnd;
    @BindView(R.id.btn_distance_info)
    protected ImageButton btnDistanceInfo;
    @BindView(R.id.service_selection_container)
    protected LinearLayout serviceSelectorLayout;
    @BindView(R.id.services_selection)
    protected TextView servicesText;
    @BindView(R.id.selected_services)
    protected TextView selectedServices;
    @BindView(R.id.progress)
    protected ProgressBar progressBar;
    @BindView(R.id.search_layout)
    protected LinearLayout searchLayout;
    @BindView(R.id.distance_menu)
    protected LinearLayout distanceLayout;
    @BindView(R.id.opening_hours_view)
    protected OpeningHoursFilterView openingHoursFilterView;
    @BindView(R.id.special_package_toggle_button)
    protected CustomToggleButton specialPackageToggleButton;
    @BindView(R.id.special_package_login_button)
    protected BigTextButton specialPackageLoginButton;
    @BindView(R.id.special_package_text)
    protected TextView specialPackageLoginText;
    @BindView(R.id.disclaimer_button)
    protected Button disclaimerButton;
    /**
     * Distance in metres, seeded from the shared SearchFilters value when the fragment is
     * constructed; it is the same unit as the seek bar progress.
     */
    private float currentDistance = SearchFilters.getInstance().distance;
    /**
     * Built on first use in showErrorDialog and reused afterwards, so repeated errors share one
     * dialog instance.
     */
    private AlertDialog errorDialog;

    // Buttons up to and including the one tagged with cardId get the selected background.
    private void styleRadioButtons(int cardId) {
        // Every button is re-enabled here, so calling this after disableRadioButtons undoes the
        // lock set for a special package.
        if (radioGroup != null) {
            boolean shouldEnable = true;
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                radioGroup.getChildAt(i).setEnabled(true);
                if (shouldEnable) {
                    radioGroup.getChildAt(i).setBackgroundResource(com.norrarex.app2.R.drawable.search_divider_selected);
                } else {
                    radioGroup.getChildAt(i).setBackgroundResource(com.norrarex.app2.R.drawable.search_divider);
                }
                // The test comes after styling, so the matching button still gets the selected
                // background. Example: tags 3, 5, 7 with cardId 5 mark the first two. If no
                // tag matches, every button keeps the selected background.
                if ((Integer) radioGroup.getChildAt(i).getTag() == cardId) {
                    shouldEnable = false;
                }
            }
        }
    }

    /**
     * A distance of 0 passes false and gets the primary title colour, the link label colour and
     * the active left end; any positive distance gets secondary colours and the inactive left end.
     */
    private void updateDistanceColors(boolean filterApplied) {
        if (!filterApplied) {
            distanceTitle.setTextColor(ContextCompat.getColor(getActivity(), com.norrarex.app2.R.color.textPrimary));
            distanceLabel.setTextColor(ContextCompat.getColor(getActivity(), com.norrarex.app2.R.color.textLink));
            seekBar.setProgressDrawable(ContextCompat.getDrawable(getActivity(), com.norrarex.app2.R.drawable.distance_seekbar));
            seekBarLeftEnd.setBackgroundResource(com.norrarex.app2.R.drawable.distance_seekbar_end_left);
            seekBarRightEnd.setBackgroundResource(com.norrarex.app2.R.drawable.distance_seekbar_end_right);
        } else {
            distanceTitle.setTextColor(ContextCompat.getColor(getActivity(), com.norrarex.app2.R.color.textSecondary));
            distanceLabel.setTextColor(ContextCompat.getColor(getActivity(), com.norrarex.app2.R.color.textSecondary));
            seekBar.setProgressDrawable(ContextCompat.getDrawable(getActivity(), com.norrarex.app2.R.drawable.distance_seekbar));
            seekBarLeftEnd.setBackgroundResource(com.norrarex.app2.R.drawable.distance_seekbar_end_left_inactive);
            seekBarRightEnd.setBackgroundResource(com.norrarex.app2.R.drawable.distance_seekbar_end_right);
        }

        // The thumb is set again on every call, in both branches.
        seekBar.setThumb(ContextCompat.getDrawable(getActivity(), com.norrarex.app2.R.drawable.thumb));
    }

    /**
     * Every button shares the one params instance built in populateCards, shows the card symbol as
     * its text and starts with the selected background until styleRadioButtons runs.
     */
    private RadioButton createRadioButton(CardModel model, RadioGroup.LayoutParams params) {
        RadioButton radioButton = new RadioButton(getActivity());
        radioButton.setLayoutParams(params);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setText(model.getSymbol());
        radioButton.setTextColor(ContextCompat.getColor(getActivity(), com.norrarex.app2.R.color.textListLight));
        radioButton.setBackgroundResource(com.norrarex.app2.R.drawable.search_divider_selected);
        // The card id in the tag is what styleRadioButtons and populateCards compare against the
        // presenter's card id.
        radioButton.setTag(model.getId());
        // A transparent button drawable hides the radio circle, so only the background marks the
        // selection.
        radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        radioButton.setChecked(false);
        return radioButton;
    }

    /**
     * Locks the card row while a special package is applied; styleRadioButtons enables the buttons
     * again.
     */
    private void disableRadioButtons() {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Looks up the first card whose symbol equals the package name, ignoring case. It expects user
     * data and its message to be non-null, and the card buttons to exist already, because the
     * check uses findViewWithTag on the radio group.
     */
    private void selectSpecialPackageCard() {
        String packageTitle = AppDataCache.getInstance().getUserData().getMessage().getPkg();
        CardModel specialCard = presenter.getCards().stream().filter(card -> card.getSymbol().equalsIgnoreCase(packageTitle)).findFirst().orElse(null);
        // A package that names no card leaves the card choice to the user.
        if (specialCard == null) {
            return;
        }
        presenter.setCardId(specialCard.getId());
        // Checked too, so a card pick still on its way through the debounce does not replace it.
        radioGroup.check(radioGroup.findViewWithTag(specialCard.getId()).getId());
        styleRadioButtons(specialCard.getId());
        disableRadioButtons();
    }

    /**
     * Three outcomes: no user data shows the login text and button and turns the package off; card
     * status 1 shows the toggle titled with the package name; any other status hides the toggle.
     * In every branch with user data, the login text and button are hidden.
     */
    private void updateSpecialPackageState() {
        if (AppDataCache.getInstance().getUserData() != null) {
            int cardStatus = 0;
            // A status string that is not a number leaves cardStatus at 0, which is handled like
            // an inactive card. For example, "1" shows the toggle, while "abc" hides it.
            try {
                cardStatus = Integer.parseInt(AppDataCache.getInstance().getUserData().getMessage().getCardStatus());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (cardStatus == 1) {
                specialPackageToggleButton.setText(String.format(getString(com.norrarex.app2.R.string.special_package_title), AppDataCache.getInstance().getUserData().getMessage().getPkg()));
                specialPackageToggleButton.setVisibility(View.VISIBLE);
                // With status 1, the stored sync preference decides whether the package is applied
                // and its card locked, or whether the toggle stays visible but disabled.
                if (AppPreferences.getInstance(getActivity()).isSyncEnabled()) {
                    specialPackageToggleButton.setEnabled(true);
                    presenter.setSpecialPackage(true);
                    selectSpecialPackageCard();
                } else {
                    specialPackageToggleButton.setEnabled(false);
                    presenter.setSpecialPackage(false);
                }
            } else {
                presenter.setSpecialPackage(false);
                specialPackageToggleButton.setVisibility(View.GONE);
            }
            specialPackageLoginText.setVisibility(View.GONE);
            specialPackageLoginButton.setVisibility(View.GONE);
        } else {
            presenter.setSpecialPackage(false);
            specialPackageToggleButton.setVisibility(View.GONE);
            specialPackageLoginText.setVisibility(View.VISIBLE);
            specialPackageLoginButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Target of the debounced card subject in populateCards. It only stores the id, because the
     * check listener has already restyled the row.
     */
    private void selectCard(Integer id) {
        presenter.setCardId(id);
    }

    private void searchFor(String query) {
        presenter.setQuery(query);
    }

    /**
     * Its parameters match DialogInterface.OnClickListener so it can serve as the positive button
     * action. Both are ignored.
     */
    private void onClearConfirmed(DialogInterface dialog, int id) {
        presenter.resetFilters();
    }

    /**
     * Place names load through a RealmManager callback. runOnUiThread makes the adapter setup run
     * on the UI thread, whatever thread the callback arrives on.
     */
    private void setupSearchInput() {
        RealmManager.loadPlaces(places -> {
            final String[] placeNames = places.stream().map(PlaceModel::getName).toArray(String[]::new);
            getActivity().runOnUiThread(() -> {
                PlaceAdapter adapter = new PlaceAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, Arrays.asList(placeNames));
                editText.setAdapter(adapter);
                // A threshold of 1 shows suggestions from the first typed character.
                editText.setThreshold(1);
            });
        });

        // One subject per call of setupSearchInput. The text watcher feeds it, and the debounced
        // chain below passes the last value to searchFor.
        final io.reactivex.subjects.PublishSubject queryChanges = io.reactivex.subjects.PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // The clear button is shown only while the field holds text.
                if (clearEditTextButton != null) {
                    if (TextUtils.isEmpty(text.toString())) {
                        clearEditTextButton.setVisibility(View.GONE);
                    } else {
                        clearEditTextButton.setVisibility(View.VISIBLE);
                    }
                }
                // Every change, including clearing the field, is passed to queryChanges.
                queryChanges.onNext(text.toString());
            }
        });

        // Typed text is applied after 500 ms without further input.
        queryChanges.debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(query -> searchFor((String) query));


        // The search key sets the query at once, without waiting for the debounce, and then
        // searches. The debounced value can still arrive later and set the same query again.
        // Returning true consumes the action, and other actions return false so the default
        // handling runs.
        editText.setOnEditorActionListener((v, keycode, event) -> {
            if (keycode == EditorInfo.IME_ACTION_SEARCH) {
                presenter.setQuery(editText.getText().toString());
                performSearch();
                return true;
            }
            return false;
        });
    }

    /**
     * The seek bar runs from 0 to 35000 metres (35 km), and the label shows kilometres with one
     * decimal in the locale of AppUtils.language. For example, 12500 becomes 12.5 km, written with
     * that locale's decimal separator.
     */
    private void setupDistanceSeekBar() {
        seekBar.setMax(35000);
        // The cast drops fractional metres, so 1234.7 starts the bar at 1234.
        seekBar.setProgress((int) currentDistance);
        distanceLabel.setText(String.format(new Locale(AppUtils.language), "%.1f km", currentDistance / 1000));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also runs for programmatic setProgress calls that change the value, such as
                // in onRadiusSelected and resetDistance, because fromUser is not checked. Those
                // changes therefore also update SearchFilters, the label and the colours.
                currentDistance = progress;
                // distance receives the same metre value as the seek bar.
                SearchFilters.getInstance().distance = currentDistance;
                distanceLabel.setText(String.format(new Locale(AppUtils.language), "%.1f km", currentDistance / 1000));
                updateDistanceColors(currentDistance > 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The distance is saved only when the drag ends, not on each intermediate step.
                DistanceSettings.getInstance().saveDistance(currentDistance);
            }
        });

        // Sets the colours for the starting distance, before any change event has fired.
        updateDistanceColors(currentDistance > 0);
    }


    /**
     * Shows the presenter's title and list in the main activity's container under an empty tag.
     */
    @Override
    public void showSelectionDialog(String title, List data) {
        final SelectionDialog selectionDialog = SelectionDialog.newInstance(title, data);
        selectionDialog.showInContainer(getMainActivity(), "");
    }

    /**
     * Hides the keyboard and then removes this fragment through loadData. It does nothing once the
     * fragment has no activity.
     */
    @Override
    public void closeScreen() {
        if (getActivity() != null) {
            AppUtils.hideKeyboard(getActivity());
            loadData();
        }
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        // The progress bar and the search layout are never visible together. Calls that arrive
        // after the fragment is detached are ignored.
        if (getActivity() != null && isAdded()) {
            progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            searchLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    /**
     * Cancelling the radius dialog resets the distance to 0 instead of keeping the earlier value.
     */
    @Override
    public void onCancel() {
        resetDistance();
    }

    /**
     * Resets the filters at once, without the confirmation that showErrorDialog asks for.
     */
    @OnClick(R.id.clear_search)
    public void onClearSearch() {
        presenter.resetFilters();
    }

    @OnClick(R.id.select_city_button)
    public void onSelectCity() {
        presenter.showKeywordPicker();
    }

    @OnClick(R.id.service_selection_container)
    public void onSelectService() {
        presenter.showServicePicker();
    }

    @OnClick(R.id.service_category_container)
    public void onSelectServiceCategory() {
        presenter.showCategoryPicker();
    }

    @OnClick(R.id.show_results)
    public void onShowResults() {
        performSearch();
    }

    /**
     * Closes this screen and then clears the main activity's fragment stack. This requires the
     * host activity to be a MainActivity.
     */
    @OnClick(R.id.special_package_login_button)
    protected void onSpecialPackageLoginButtonClicked() {
        closeScreen();
        ((MainActivity) getActivity()).clearFragmentStack();
    }

    @OnClick(R.id.disclaimer_button)
    public void openDisclaimerDialog() {
        final DisclaimerDialog disclaimerDialog = DisclaimerDialog.newInstance();
        disclaimerDialog.showInContainer(getMainActivity(), "disclaimer_dialog");
    }

    /**
     * The distance is saved before searching, so a value set without a drag release, for example
     * through the radius dialog, is still stored.
     */
    public void performSearch() {
        if (getActivity() != null) {
            AppUtils.hideKeyboard(getActivity());
        }
        DistanceSettings.getInstance().saveDistance(currentDistance);
        presenter.search();
    }

    @Override
    public void setSelectedCategories(String title) {
        selectedCategories.setText(title);
    }

    @Override
    public void resetOpeningHours() {
        openingHoursFilterView.reset();
    }

    /**
     * Setting empty text runs afterTextChanged. That hides the clear button and sends an empty
     * query through the debounce, which clears the presenter's query 500 ms later.
     */
    @Override
    @OnClick(R.id.clear_edit_text_button)
    public void clearEditText() {
        editText.setText("");
    }

    @Override
    public void setSelectedLocationTerms(String title) {
        selectedLocationTerms.setText(title);
    }

    @Override
    public void populateCards(List cards) {
        // Returns before touching any view when cards is null, getActivity() returns null or the
        // views are not bound. The radio group then keeps its earlier buttons.
        if (cards == null || getActivity() == null || radioGroup == null) {
            return;
        }

        // Created anew on each call. Every checked card id is passed to it, and the chain
        // below hands the ids on to selectCard.
        final io.reactivex.subjects.PublishSubject checkedCardIds = io.reactivex.subjects.PublishSubject.create();

        checkedCardIds.debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(integer -> selectCard((Integer) integer));

        // Each button gets half a separator on each side, so neighbours are one separator apart.
        // With integer division, a 5 px separator gives 2 px on each side.
        int size = getResources().getDimensionPixelSize(com.norrarex.app2.R.dimen.search_radius_btn_size);
        int divider = getResources().getDimensionPixelSize(com.norrarex.app2.R.dimen.search_separator_width);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(size, size);
        params.setMargins(divider / 2, 0, divider / 2, 0);

        // Cards ordered by their position
        TreeMap<Integer, CardModel> treeMap = new TreeMap<>();
        for (CardModel cardModel : (List<CardModel>) cards) {
            // Cards sharing a position replace one another in the map, so only the last one with
            // that position gets a button.
            treeMap.put(cardModel.getPosition(), cardModel);
        }

        // Clearing the group first keeps repeated calls from stacking duplicate buttons.
        radioGroup.removeAllViews();
        for (Integer key : treeMap.keySet()) {
            CardModel model = treeMap.get(key);
            RadioButton radioButton = createRadioButton(model, params);

            // The listener is attached before the check below, so the initial selection also
            // reaches checkedCardIds and styles the row.
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // The presenter learns the id only after 500 ms without another check, while
                    // the row is restyled at once.
                    checkedCardIds.onNext(model.getId());
                    styleRadioButtons(model.getId());
                }
            });

            radioGroup.addView(radioButton);
        }

        if (treeMap.size() > 0) {
            // -1 means no card has been chosen yet. In that case the last button, the one with
            // the highest position, is checked.
            if (presenter.getCardId() != -1) {
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    // If no tag matches the stored id, no button is checked here.
                    if ((Integer) radioGroup.getChildAt(i).getTag() == presenter.getCardId()) {
                        radioGroup.check(radioGroup.getChildAt(i).getId());
                        break;
                    }
                }
            } else {
                // The child count equals the map size, because each map entry added exactly one
                // button, so this index is the last button.
                radioGroup.check(radioGroup.getChildAt(treeMap.size() - 1).getId());
            }
        }
        // Restyles the row from the presenter's card id. With -1 no tag matches, so every button
        // keeps the selected background.
        styleRadioButtons(presenter.getCardId());
    }

    @Override
    public void setServicesEnabled(boolean enabled) {
        // Does nothing before the views are bound.
        if (serviceSelectorLayout != null) {
            serviceSelectorLayout.setEnabled(enabled);
            if (enabled) {
                TextViewCompat.setTextAppearance(servicesText, com.norrarex.app2.R.style.headingSmall);
            } else {
                TextViewCompat.setTextAppearance(servicesText, com.norrarex.app2.R.style.headingVerySmall);
                // The link colour is set after the text appearance so the style does not override
                // it.
                servicesText.setTextColor(ContextCompat.getColor(getActivity(), com.norrarex.app2.R.color.textLink));
            }
        }
    }

    /**
     * Converts metres to kilometres for the dialog; 7500 becomes 7.5. The location comes from the
     * filters' user location first, then from the last known device location. If neither exists,
     * no dialog is shown.
     */
    @OnClick(R.id.btn_distance_info)
    public void showDistanceSelectorPopup() {
        float distance = currentDistance / 1000;
        Location location;
        if (SearchFilters.getInstance().userLocation != null) {
            location = SearchFilters.getInstance().userLocation;
        } else {
            location = GmsServices.getLocationService().getLastLocation();
        }

        if (location != null) {
            RadiusDialogFragment.newInstance(location.getLatitude(), location.getLongitude(), distance, this).show(getParentFragmentManager(), "distance_dialog");
        }
    }

    /**
     * Converts kilometres back to metres; 2.5 becomes 2500. The seek bar listener then updates
     * currentDistance, SearchFilters, the label and the colours. Values above 35000 are clamped to
     * the bar's maximum.
     */
    @Override
    public void onRadiusSelected(float range) {
        seekBar.setProgress((int) (range * 1000));
    }

    @Override
    protected int getLayoutId() {
        return com.norrarex.app2.R.layout.navi_search;
    }

    /**
     * The toolbar has only a right close icon, which closes the screen. The left click does
     * nothing.
     */
    @Override
    public ToolbarInfo getToolbarInfo(Context context) {
        return new ToolbarInfo.Builder().withRightIconResId(com.norrarex.app2.R.drawable.close).withListener(new ToolbarInfo.OnToolbarClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                closeScreen();
            }
        }).build();
    }

    @Override
    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        setUserVisibleHint(true);
    }

    /**
     * populateCards must come before updateSpecialPackageState, because selecting the special card
     * looks up its button by tag in the radio group.
     */
    @Override
    protected void onViewReady() {
        super.onViewReady();

        populateCards(presenter.getCards());
        setupSearchInput();
        setupDistanceSeekBar();

        presenter.updateKeywordText();
        presenter.updateCategoryText();
        presenter.updateServiceText();
        presenter.updateShowResultsButton();
        updateSpecialPackageState();

        // Overrides the enabled state set by updateSpecialPackageState with the presenter's
        // special-package flag.
        specialPackageToggleButton.setEnabled(presenter.isSpecialPackage());
        // Turning the toggle on applies and locks the package card and stores sync as enabled.
        // Turning it off picks the last card in presenter.getCards() list order, restyles the row
        // and stores sync as disabled. The off branch does not change which radio button is
        // checked.
        specialPackageToggleButton.setButtonStateListener(state -> {
            presenter.setSpecialPackage(state);
            if (state) {
                selectSpecialPackageCard();
                AppPreferences.getInstance(getActivity()).setSyncEnabled(true);
            } else {
                CardModel lastElement = presenter.getCards().get(presenter.getCards().size() - 1);
                presenter.setCardId(lastElement.getId());
                styleRadioButtons(presenter.getCardId());
                AppPreferences.getInstance(getActivity()).setSyncEnabled(false);

            }
        });

        openingHoursFilterView.setOnOpeningHoursChangeListener((day, hourFrom, hourTill) -> {
            // 0 and 24 * 60 (1440, the minutes in a day) are the unbounded start and end. Only a
            // narrowed bound is passed on. If day is null, a default day is selected first.
            if (hourFrom != 0) {
                if (day == null) {
                    openingHoursFilterView.selectDefaultDay();
                }
                presenter.setEarliestMinute(hourFrom);
            }
            if (hourTill != 24 * 60) {
                if (day == null) {
                    openingHoursFilterView.selectDefaultDay();
                }
                presenter.setLatestMinute(hourTill);
            }
            presenter.setDay(day);
        });
    }

    /**
     * Lets the presenter disable the toggle independently of the package state.
     */
    @Override
    public void disableSpecialPackageToggle() {
        specialPackageToggleButton.setEnabled(false);
    }

    /**
     * Removes this fragment from the main activity with a slide animation, if the activity is
     * available.
     */
    @Override
    public void loadData() {
        if (getMainActivity() != null) {
            getMainActivity().removeFragmentWithSlideAnim(this);
        }
    }

    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return "SearchScreen";
    }

    /**
     * The dialog offers to clear the filters, and its positive button leads to
     * presenter.resetFilters through onClearConfirmed.
     */
    @Override
    public void showErrorDialog() {
        if (errorDialog == null) {
            errorDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(com.norrarex.app2.R.string.dialog_clear_title))
                    .setMessage(getString(com.norrarex.app2.R.string.dialog_clear_msg))
                    .setPositiveButton(getString(com.norrarex.app2.R.string.dialog_clear_action),
                            (dialog, id) -> onClearConfirmed(dialog, id))
                    .create();
        }

        // Skipped while getActivity() is finishing or the dialog is already up, so it never shows twice.
        if (!getActivity().isFinishing()) {
            if (!errorDialog.isShowing()) {
                errorDialog.show();
            }
        }
    }

    /**
     * Setting the label directly covers the case where the progress is already 0 and the seek bar
     * listener does not fire. When the progress was non-zero, the listener also sets SearchFilters
     * to 0. Nothing is saved through DistanceSettings here.
     */
    @Override
    public void resetDistance() {
        currentDistance = 0;
        seekBar.setProgress(0);
        distanceLabel.setText(String.format(new Locale(AppUtils.language), "%.1f km", currentDistance / 1000));
    }

    @Override
    public void setSelectedServices(String title) {
        selectedServices.setText(title);
    }
}
