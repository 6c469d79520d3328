/*
 * Binds the views of a SearchFragment layout to the fragment's fields and routes clicks on nine
 * views to fragment methods, then undoes both on unbind. The constructor looks up each id under
 * the given source view, casts the view to the field's type where one is named, and stores it on
 * the target. Views that also get a click handler are kept in this binding's own fields so that
 * unbind can detach their listeners. unbind may run once after construction, and a second call
 * throws.
 */
package com.norrarex.app2.ui.fragment.search;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrarex.app2.R;
import com.norrarex.app2.view.BigTextButton;
import com.norrarex.app2.view.CustomToggleButton;
import com.norrarex.app2.view.OpeningHoursFilterView;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private SearchFragment target;

  /**
   * Each of these fields holds a view that was given a click listener, so unbind can remove the
   * listener after the fragment's fields are cleared; show_results, clear_search and
   * service_category_container have no fragment field, so these are their only references here.
   */
  private View selectCityButtonView;

  private View clearEditTextButtonView;

  private View specialPackageLoginButtonView;

  private View serviceSelectorLayoutView;

  private View disclaimerButtonView;

  private View btnDistanceInfoView;

  private View showResultsView;

  private View clearSearchView;

  private View serviceCategoryView;

  /**
   * Every lookup is a required one: if an id is not found under source, the Butter Knife Utils
   * call throws, and the quoted description names the field or method that needed it.
   */
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a fragment field and a listener, so the uncast view can
    // be stored for unbind and the cast one handed to the fragment.
    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.query_entry, "field 'editText'", AutoCompleteTextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.distanceLayout = Utils.findRequiredViewAsType(source, R.id.distance_menu, "field 'distanceLayout'", LinearLayout.class);
    // The lookup and the cast are split here because the same view also receives the onSelectCity
    // listener; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.select_city_button, "field 'selectCityButton' and method 'onSelectCity'");
    target.selectCityButton = Utils.castView(view, R.id.select_city_button, "field 'selectCityButton'", LinearLayout.class);
    selectCityButtonView = view;
    // Butter Knife's DebouncingOnClickListener filters out repeated clicks, so only doClick is
    // overridden.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter rather than this.target; no click reaches it after
        // unbind because unbind removes this listener.
        target.onSelectCity();
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.distance_selector, "field 'seekBar'", SeekBar.class);
    target.distanceTitle = Utils.findRequiredViewAsType(source, R.id.distance_title_text1, "field 'distanceTitle'", TextView.class);
    target.distanceLabel = Utils.findRequiredViewAsType(source, R.id.distance_label, "field 'distanceLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_edit_text_button, "field 'clearEditTextButton' and method 'clearEditText'");
    target.clearEditTextButton = Utils.castView(view, R.id.clear_edit_text_button, "field 'clearEditTextButton'", ImageView.class);
    clearEditTextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearEditText();
      }
    });
    target.selectedLocationTerms = Utils.findRequiredViewAsType(source, R.id.selected_location_terms, "field 'selectedLocationTerms'", TextView.class);
    target.selectedCategories = Utils.findRequiredViewAsType(source, R.id.selected_categories, "field 'selectedCategories'", TextView.class);
    target.selectedServices = Utils.findRequiredViewAsType(source, R.id.selected_services, "field 'selectedServices'", TextView.class);
    target.servicesText = Utils.findRequiredViewAsType(source, R.id.services_selection, "field 'servicesText'", TextView.class);
    // No type is requested for the two seek bar end views, so they are stored as found.
    target.seekBarLeftEnd = Utils.findRequiredView(source, R.id.distance_selector_left_end, "field 'seekBarLeftEnd'");
    target.seekBarRightEnd = Utils.findRequiredView(source, R.id.distance_selector_right_end, "field 'seekBarRightEnd'");
    target.specialPackageToggleButton = Utils.findRequiredViewAsType(source, R.id.special_package_toggle_button, "field 'specialPackageToggleButton'", CustomToggleButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.specialPackageLoginText = Utils.findRequiredViewAsType(source, R.id.special_package_text, "field 'specialPackageLoginText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.special_package_login_button, "field 'specialPackageLoginButton' and method 'onSpecialPackageLoginButtonClicked'");
    target.specialPackageLoginButton = Utils.castView(view, R.id.special_package_login_button, "field 'specialPackageLoginButton'", BigTextButton.class);
    specialPackageLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpecialPackageLoginButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_selection_container, "field 'serviceSelectorLayout' and method 'onSelectService'");
    target.serviceSelectorLayout = Utils.castView(view, R.id.service_selection_container, "field 'serviceSelectorLayout'", LinearLayout.class);
    serviceSelectorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectService();
      }
    });
    view = Utils.findRequiredView(source, R.id.disclaimer_button, "field 'disclaimerButton' and method 'openDisclaimerDialog'");
    target.disclaimerButton = Utils.castView(view, R.id.disclaimer_button, "field 'disclaimerButton'", Button.class);
    disclaimerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openDisclaimerDialog();
      }
    });
    target.openingHoursFilterView = Utils.findRequiredViewAsType(source, R.id.opening_hours_view, "field 'openingHoursFilterView'", OpeningHoursFilterView.class);
    view = Utils.findRequiredView(source, R.id.btn_distance_info, "field 'btnDistanceInfo' and method 'showDistanceSelectorPopup'");
    target.btnDistanceInfo = Utils.castView(view, R.id.btn_distance_info, "field 'btnDistanceInfo'", ImageButton.class);
    btnDistanceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDistanceSelectorPopup();
      }
    });
    // Bound only to onShowResults: the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.show_results, "method 'onShowResults'");
    showResultsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowResults();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_search, "method 'onClearSearch'");
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_category_container, "method 'onSelectServiceCategory'");
    serviceCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectServiceCategory();
      }
    });
  }

  /**
   * Clears the fragment's view fields, then detaches every listener set in the constructor.
   */
  @Override
  public void unbind() {
    // Copying to a local and nulling the field before any other work makes a second unbind fail at
    // the null check instead of repeating the clearing.
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer refers to the layout's views.
    target.editText = null;
    target.radioGroup = null;
    target.distanceLayout = null;
    target.selectCityButton = null;
    target.seekBar = null;
    target.distanceTitle = null;
    target.distanceLabel = null;
    target.clearEditTextButton = null;
    target.selectedLocationTerms = null;
    target.selectedCategories = null;
    target.selectedServices = null;
    target.servicesText = null;
    target.seekBarLeftEnd = null;
    target.seekBarRightEnd = null;
    target.specialPackageToggleButton = null;
    target.progressBar = null;
    target.searchLayout = null;
    target.specialPackageLoginText = null;
    target.specialPackageLoginButton = null;
    target.serviceSelectorLayout = null;
    target.disclaimerButton = null;
    target.openingHoursFilterView = null;
    target.btnDistanceInfo = null;

    // Listeners are removed through this binding's stored views, because the fragment's fields are
    // already null and three of these views never had one.
    selectCityButtonView.setOnClickListener(null);
    selectCityButtonView = null;
    clearEditTextButtonView.setOnClickListener(null);
    clearEditTextButtonView = null;
    specialPackageLoginButtonView.setOnClickListener(null);
    specialPackageLoginButtonView = null;
    serviceSelectorLayoutView.setOnClickListener(null);
    serviceSelectorLayoutView = null;
    disclaimerButtonView.setOnClickListener(null);
    disclaimerButtonView = null;
    btnDistanceInfoView.setOnClickListener(null);
    btnDistanceInfoView = null;
    showResultsView.setOnClickListener(null);
    showResultsView = null;
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
    serviceCategoryView.setOnClickListener(null);
    serviceCategoryView = null;
  }
}
