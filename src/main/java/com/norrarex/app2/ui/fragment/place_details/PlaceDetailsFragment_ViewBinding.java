/*
 * Connects a PlaceDetailsFragment to its inflated layout. The constructor looks up each required
 * child of the source view by resource id and stores it in the matching fragment field. It also
 * attaches click handlers to the two close views, and both call the fragment's
 * onCloseButtonClicked. unbind reverses this by clearing every field and listener, and it may be
 * called only once per binding.
 */
package com.norrarex.app2.ui.fragment.place_details;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.norrarex.app2.R;
import com.norrarex.app2.view.BigTextButton;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlaceDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private PlaceDetailsFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view later.
   */
  private View closeButtonView;

  private View toolbarCloseView;

  /**
   * Must run after the layout is inflated: every lookup is required, so a missing id or a view of
   * another class makes Butterknife throw IllegalStateException here. The quoted description is
   * used in that error message.
   */
  public PlaceDetailsFragment_ViewBinding(final PlaceDetailsFragment target, View source) {
    this.target = target;

    // Reused for both close views, since each only needs to be held long enough to attach its
    // listener and be saved in its own field.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class, so the layout's
    // widget type must match the field's declared type.
    target.name = Utils.findRequiredViewAsType(source, R.id.place_details_name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.place_details_address, "field 'address'", TextView.class);
    target.descriptionTitle = Utils.findRequiredViewAsType(source, R.id.place_details_description_title, "field 'descriptionTitle'", LinearLayout.class);
    target.noteTitle = Utils.findRequiredViewAsType(source, R.id.place_details_note_title, "field 'noteTitle'", LinearLayout.class);
    target.descriptionWebView = Utils.findRequiredViewAsType(source, R.id.place_details_description, "field 'descriptionWebView'", WebView.class);
    target.noteWebView = Utils.findRequiredViewAsType(source, R.id.place_details_note, "field 'noteWebView'", WebView.class);
    target.servicesTitle = Utils.findRequiredViewAsType(source, R.id.place_details_services_title, "field 'servicesTitle'", LinearLayout.class);
    target.services = Utils.findRequiredViewAsType(source, R.id.place_details_services, "field 'services'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.place_details_rating, "field 'rating'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.place_details_pager, "field 'viewPager'", ViewPager.class);
    target.opening = Utils.findRequiredViewAsType(source, R.id.place_details_open, "field 'opening'", LinearLayout.class);
    // The timetable, web, facebook and navigation entries must be BigTextButton instances in the
    // layout, not plain buttons.
    target.timetable = Utils.findRequiredViewAsType(source, R.id.place_details_timetable, "field 'timetable'", BigTextButton.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.place_details_web, "field 'web'", BigTextButton.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.place_details_facebook, "field 'facebook'", BigTextButton.class);
    target.avgRatingBar = Utils.findRequiredViewAsType(source, R.id.place_details_rating_bar, "field 'avgRatingBar'", RatingBar.class);
    target.userRatingBar = Utils.findRequiredViewAsType(source, R.id.place_details_user_rating, "field 'userRatingBar'", RatingBar.class);
    target.navigationButton = Utils.findRequiredViewAsType(source, R.id.place_details_navigation, "field 'navigationButton'", BigTextButton.class);
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.place_details_card_layout, "field 'cardLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.place_details_progress, "field 'progressBar'", ProgressBar.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.place_details_contact_layout, "field 'contactLayout'", LinearLayout.class);
    target.contactTitle = Utils.findRequiredViewAsType(source, R.id.place_details_contact_title, "field 'contactTitle'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.place_details_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.place_details_tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.monday = Utils.findRequiredViewAsType(source, R.id.place_details_monday, "field 'monday'", TextView.class);
    target.tuesday = Utils.findRequiredViewAsType(source, R.id.place_details_tuesday, "field 'tuesday'", TextView.class);
    target.wednesday = Utils.findRequiredViewAsType(source, R.id.place_details_wednesday, "field 'wednesday'", TextView.class);
    target.thursday = Utils.findRequiredViewAsType(source, R.id.place_details_thursday, "field 'thursday'", TextView.class);
    target.friday = Utils.findRequiredViewAsType(source, R.id.place_details_friday, "field 'friday'", TextView.class);
    target.saturday = Utils.findRequiredViewAsType(source, R.id.place_details_saturday, "field 'saturday'", TextView.class);
    target.sunday = Utils.findRequiredViewAsType(source, R.id.place_details_sunday, "field 'sunday'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.place_details_collapsing_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.place_details_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.place_details_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarContent = Utils.findRequiredViewAsType(source, R.id.place_details_toolbar_content, "field 'toolbarContent'", RelativeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.place_details_content_layout, "field 'contentLayout'", LinearLayout.class);
    target.covidSafeIcon = Utils.findRequiredViewAsType(source, R.id.place_details_safe_icon, "field 'covidSafeIcon'", ImageView.class);
    target.servicesIcon = Utils.findRequiredViewAsType(source, R.id.place_details_services_icon, "field 'servicesIcon'", ImageView.class);
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.place_details_info_icon, "field 'infoIcon'", ImageView.class);
    target.openingIcon = Utils.findRequiredViewAsType(source, R.id.place_details_opening_icon, "field 'openingIcon'", ImageView.class);
    target.contactIcon = Utils.findRequiredViewAsType(source, R.id.place_details_contact_icon, "field 'contactIcon'", ImageView.class);
    // An untyped lookup is enough here because the view is used only to attach a listener, not
    // stored in the fragment.
    view = Utils.findRequiredView(source, R.id.place_details_close_button, "method 'onCloseButtonClicked'");
    closeButtonView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls onCloseButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseButtonClicked();
      }
    });
    // The toolbar close view gets the same handler as the main close button, so both paths close
    // the screen the same way.
    view = Utils.findRequiredView(source, R.id.place_details_toolbar_close, "method 'onCloseButtonClicked'");
    toolbarCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseButtonClicked();
      }
    });
  }

  /**
   * Must run before the fragment's views are destroyed, so the fragment stops holding references
   * to the old view hierarchy.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the instance field can be cleared before the fragment's
    // fields are reset.
    PlaceDetailsFragment target = this.target;
    if (target == null) {
      // A second unbind finds target already null and fails here, before anything else is touched.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field set in the constructor is reset here; a view field added to the constructor
    // needs a matching line in this list.
    target.name = null;
    target.address = null;
    target.descriptionTitle = null;
    target.noteTitle = null;
    target.descriptionWebView = null;
    target.noteWebView = null;
    target.servicesTitle = null;
    target.services = null;
    target.rating = null;
    target.viewPager = null;
    target.opening = null;
    target.timetable = null;
    target.web = null;
    target.facebook = null;
    target.avgRatingBar = null;
    target.userRatingBar = null;
    target.navigationButton = null;
    target.cardLayout = null;
    target.progressBar = null;
    target.contactLayout = null;
    target.contactTitle = null;
    target.scrollView = null;
    target.tabLayout = null;
    target.monday = null;
    target.tuesday = null;
    target.wednesday = null;
    target.thursday = null;
    target.friday = null;
    target.saturday = null;
    target.sunday = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarContent = null;
    target.contentLayout = null;
    target.covidSafeIcon = null;
    target.servicesIcon = null;
    target.infoIcon = null;
    target.openingIcon = null;
    target.contactIcon = null;

    // Removing the listeners releases the anonymous classes that capture target, so clicks after
    // unbind cannot reach the fragment.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    toolbarCloseView.setOnClickListener(null);
    toolbarCloseView = null;
  }
}
