/*
 * Shows one place's details. One of two factory methods puts either a place id or a parcelled
 * PlaceModel into the arguments bundle, together with notification data. onViewReady either shows
 * the parcelled model right away or asks the presenter for the place by id. showPlace fills the
 * header, cards, services, opening hours and tabs, then requests the details that showPlaceDetails
 * later renders: image pager, HTML note and description, ratings and link buttons. Tab clicks
 * scroll the NestedScrollView to a section. Rating changes go to the presenter, and showRating
 * shows the result. Most methods check bound views for null before using them.
 */
package com.norrarex.app2.ui.fragment.place_details;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.model.OpeningHoursModel;
import com.norrarex.app2.model.PlaceDetailsModel;
import com.norrarex.app2.model.PlaceModel;
import com.norrarex.app2.view.BigTextButton;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import views.PlaceDetailsView;
import listeners.ToolbarAlphaListener;
import app.ui.base.BaseFragment;
import app.styleable.AppUtils;
import app.styleable.IntentHelper;
import app.data.AppDataCache;
import app.data.AppPreferences;
import app.data.RealmManager;
import adapters.PlaceImagesAdapter;

/**
 * Fragment showing place details.
 *
 * @see PlaceDetailsView
 */
public class PlaceDetailsFragment extends BaseFragment<PlaceDetailsPresenter> implements PlaceDetailsView {

    /**
     * Each field below is injected by Butter Knife from the view with the given id in the layout
     * from getLayoutId.
     */
    @BindView(R.id.place_details_navigation)
    protected BigTextButton navigationButton;
    @BindView(R.id.place_details_safe_icon)
    protected ImageView covidSafeIcon;
    @BindView(R.id.place_details_services_icon)
    protected ImageView servicesIcon;
    @BindView(R.id.place_details_info_icon)
    protected ImageView infoIcon;
    @BindView(R.id.place_details_contact_icon)
    protected ImageView contactIcon;
    @BindView(R.id.place_details_opening_icon)
    protected ImageView openingIcon;
    @BindView(R.id.place_details_collapsing_layout)
    protected AppBarLayout appBarLayout;
    @BindView(R.id.place_details_user_rating)
    protected RatingBar userRatingBar;
    @BindView(R.id.place_details_rating_bar)
    protected RatingBar avgRatingBar;
    @BindView(R.id.place_details_rating)
    protected TextView rating;
    @BindView(R.id.place_details_name)
    protected TextView name;
    @BindView(R.id.place_details_address)
    protected TextView address;
    /**
     * Holds the card symbol views; showCards appends to it without clearing, so each call adds
     * another set.
     */
    @BindView(R.id.place_details_card_layout)
    protected LinearLayout cardLayout;
    @BindView(R.id.place_details_services)
    protected TextView services;
    @BindView(R.id.place_details_monday)
    protected TextView monday;
    @BindView(R.id.place_details_tuesday)
    protected TextView tuesday;
    @BindView(R.id.place_details_wednesday)
    protected TextView wednesday;
    @BindView(R.id.place_details_thursday)
    protected TextView thursday;
    @BindView(R.id.place_details_friday)
    protected TextView friday;
    @BindView(R.id.place_details_saturday)
    protected TextView saturday;
    @BindView(R.id.place_details_sunday)
    protected TextView sunday;
    @BindView(R.id.place_details_toolbar_title)
    protected TextView toolbarTitle;
    /**
     * Starts with no tab views; addTab fills it at runtime, tagging each child with its index.
     */
    @BindView(R.id.place_details_tab_layout)
    protected LinearLayout tabLayout;
    @BindView(R.id.place_details_toolbar_content)
    protected RelativeLayout toolbarContent;
    @BindView(R.id.place_details_toolbar)
    protected Toolbar toolbar;

    /**
     * Hidden while the progress bar shows and shown again when it hides.
     */
    @BindView(R.id.place_details_content_layout)
    protected LinearLayout contentLayout;

    @BindView(R.id.place_details_services_title)
    protected LinearLayout servicesTitle;

    @BindView(R.id.place_details_description_title)
    protected LinearLayout descriptionTitle;

    @BindView(R.id.place_details_open)
    protected LinearLayout opening;

    @BindView(R.id.place_details_contact_title)
    protected LinearLayout contactTitle;

    @BindView(R.id.place_details_contact_layout)
    protected LinearLayout contactLayout;

    @BindView(R.id.place_details_note_title)
    protected LinearLayout noteTitle;

    @BindView(R.id.place_details_progress)
    protected ProgressBar progressBar;

    /**
     * Shown, with noteTitle, only when the details carry a non-null note.
     */
    @BindView(R.id.place_details_note)
    protected WebView noteWebView;

    @BindView(R.id.place_details_description)
    protected WebView descriptionWebView;

    @BindView(R.id.place_details_scrollview)
    protected NestedScrollView scrollView;

    @BindView(R.id.place_details_web)
    protected BigTextButton web;
    @BindView(R.id.place_details_timetable)
    protected BigTextButton timetable;
    @BindView(R.id.place_details_facebook)
    protected BigTextButton facebook;

    /**
     * Receives its PlaceImagesAdapter in showPlaceDetails, once the details with image URLs have
     * arrived.
     */
    @BindView(R.id.place_details_pager)
    protected ViewPager viewPager;

    /**
     * Written only in showCards, and only when the card at index 0 resolves to a non-empty symbol;
     * otherwise it stays null.
     */
    private String firstCardText;
    /**
     * @param placeId place id
     * @return Return instance of {@link PlaceDetailsFragment}.
     */
    public static PlaceDetailsFragment newInstanceWithPlaceId(int placeId, boolean isOpenedFromNotification, String notificationId) {
        // No "place_model" entry is stored, so onViewReady takes the id path, and
        // getBoolean("is_under_negotiation") later reads false.
        Bundle bundle = new Bundle();
        bundle.putInt("place_id", placeId);
        bundle.putBoolean("is_opened_from_notification", isOpenedFromNotification);
        bundle.putString("notification_id", notificationId);
        PlaceDetailsFragment placeDetailsFragment = new PlaceDetailsFragment();
        placeDetailsFragment.setArguments(bundle);
        return placeDetailsFragment;
    }

    /**
     * @param placeModel place model
     * @return Return instance of {@link PlaceDetailsFragment}.
     */
    public static PlaceDetailsFragment newInstanceWithModel(PlaceModel placeModel, boolean isOpenedFromNotification, String notificationId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("place_model", placeModel);
        bundle.putBoolean("is_opened_from_notification", isOpenedFromNotification);
        bundle.putString("notification_id", notificationId);
        // The negotiation flag is copied out of the model so that showPlaceDetails can read it
        // from the arguments; placeModel must be non-null because it is dereferenced here.
        bundle.putBoolean("is_under_negotiation", placeModel.isUnderNegotiation());
        PlaceDetailsFragment placeDetailsFragment = new PlaceDetailsFragment();
        placeDetailsFragment.setArguments(bundle);
        return placeDetailsFragment;
    }

    /**
     * Submit user rating.
     */
    private void submitUserRating(final PlaceDetailsModel placeDetailsModel, RatingBar ratingBar, float ratingBarValue, boolean isFromUser) {
        // Only the place id and the value cut to an int reach the presenter; for example, 3.5
        // stars is sent as 3.
        presenter.requestRating(placeDetailsModel.getId(), (int) ratingBarValue);
    }

    @Override
    public PlaceDetailsPresenter createPresenter() {
        // The presenter is built with this fragment as its PlaceDetailsView.
        return new PlaceDetailsPresenter(this);
    }

    @Override
    public void showPlaceDetails(final PlaceDetailsModel placeDetailsModel) {
        if (viewPager != null) {
            // The cast requires getImageUrls to return an ArrayList, and getArguments must be
            // non-null; the negotiation flag is false when the id factory built this fragment.
            PlaceImagesAdapter placeImagesAdapter = new PlaceImagesAdapter(getChildFragmentManager(), (ArrayList<String>) placeDetailsModel.getImageUrls(), getArguments().getBoolean("is_under_negotiation"));
            viewPager.setAdapter(placeImagesAdapter);
        }

        // Script blocks are stripped from the model before the description is loaded into its
        // WebView, so the removed blocks never reach it; the description must be non-null.
        removeScriptTags(placeDetailsModel);

        // A non-null note shows the title and WebView even when the note is empty; only null hides
        // them.
        if (placeDetailsModel.getNote() != null) {
            if (noteWebView != null) {
                noteTitle.setVisibility(View.VISIBLE);
                noteWebView.setVisibility(View.VISIBLE);
                // With a null base URL, WebView uses about:blank as the page base, so the HTML
                // string is rendered on its own.
                noteWebView.loadDataWithBaseURL(null, placeDetailsModel.getNote(), "text/html", "UTF-8", null);
                noteWebView.setHorizontalScrollBarEnabled(false);
                noteWebView.getSettings().setJavaScriptEnabled(false);
                noteWebView.setBackgroundColor(Color.TRANSPARENT);
                noteWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        } else if (noteWebView != null) {
            noteTitle.setVisibility(View.GONE);
            noteWebView.setVisibility(View.GONE);
        }

        // Unlike the note, the description has no visibility toggle and is loaded even when empty.
        if (descriptionWebView != null) {
            descriptionWebView.loadDataWithBaseURL(null, placeDetailsModel.getDescription(), "text/html", "UTF-8", null);
            descriptionWebView.setHorizontalScrollBarEnabled(false);
            descriptionWebView.getSettings().setJavaScriptEnabled(false);
            descriptionWebView.setBackgroundColor(Color.TRANSPARENT);

        }

        // The average bar is set up before the user bar, and each tints its own bar layers first.
        showAverageRating(placeDetailsModel);
        showUserRating(placeDetailsModel);

        // Each link button stays visible only if its URL, trimmed, passes AppUtils.isValidHttpUrl.
        setupLinkButton(web, placeDetailsModel.getWebsiteUrl());
        setupLinkButton(facebook, placeDetailsModel.getFacebookUrl());
        setupLinkButton(timetable, placeDetailsModel.getTimeTableUrl());
    }

    /**
     * Cuts every span from the first "<script" to the first "</script>" after it plus its 9
     * characters, repeating until no pair is left. Example: "a<script>x</script>b" gives start 1
     * and end 10, so substring(1, 19) is removed and "ab" remains. The description must be non-null
     * here.
     */
    private void removeScriptTags(PlaceDetailsModel placeDetailsModel) {

        boolean searching = true;
        while (searching) {
            // The scan restarts from the beginning after every removal; a start index of -1 ends
            // the loop.
            int startIndex = placeDetailsModel.getDescription().indexOf("<script");
            // The search for the closing tag starts at the opening tag, so a "</script>" that
            // comes before it is never paired with it.
            int endIndex = placeDetailsModel.getDescription().indexOf("</script>", startIndex);
            if (startIndex != -1 && endIndex != -1) {
                String scriptTag = placeDetailsModel.getDescription().substring(startIndex, endIndex + 9);
                if (!TextUtils.isEmpty(scriptTag)) {
                    // String.replace removes every identical copy of the block in one pass, not
                    // only the first.
                    placeDetailsModel.setDescription(placeDetailsModel.getDescription().replace(scriptTag, ""));
                    continue;
                }
            }
            searching = false;
        }
    }

    protected void scrollToContact() {
        scrollToView(contactTitle);
    }

    protected void scrollToDescription() {
        scrollToView(descriptionTitle);
    }

    protected void scrollToOpening() {
        scrollToView(opening);
    }

    protected void scrollToServices() {
        scrollToView(servicesTitle);
    }

    /**
     * Scrolls the page so that a section header sits just below the toolbar; the four scrollTo
     * methods differ only in which header they pass.
     */
    private void scrollToView(View view) {
        if (view != null && scrollView != null) {
            scrollView.scrollBy(0, 1);
            // Example: a header at top 1200 px with a 56 px toolbar height gives a target of 1144
            // px.
            int pos = view.getTop() - getResources().getDimensionPixelSize(R.dimen.toolbar_height);
            // When the target lies further down than the scroll view's own height, the app bar is
            // collapsed as well.
            if (scrollView.getHeight() < pos) {
                appBarLayout.setExpanded(false);
            }
            // ObjectAnimator drives setScrollY from the current offset to pos over 300 ms.
            ObjectAnimator.ofInt(scrollView, "scrollY", pos).setDuration(300).start();
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // true shows the spinner and hides the content layout; false does the reverse.
        if (visible) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (contactLayout != null) {
                contentLayout.setVisibility(View.GONE);
            }
        } else {
            if (contactLayout != null) {
                contentLayout.setVisibility(View.VISIBLE);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected String getScreenName() {
        // A fixed screen name string for this fragment.
        return "PlaceDetailsScreen";
    }

    @OnClick({R.id.place_details_close_button, R.id.place_details_toolbar_close})
    protected void onCloseButtonClicked() {
        // Closing removes this fragment from its host, if getMainActivity() returns one.
        loadData();
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public void showPlace(final PlaceModel placeModel) {
        // Does nothing when the fragment has no context or is not added, because the later steps
        // read resources and strings.
        if (getContext() != null && isAdded()) {
            // The id-based details request goes out first; everything below uses only what the
            // list model already carries.
            presenter.requestPlaceDetails(placeModel.getId());

            if (name != null) {
                name.setText(placeModel.getName());
            }
            if (address != null) {
                address.setText(placeModel.getAddressToDisplay());
            }
            covidSafeIcon.setVisibility(placeModel.isCovidSafe() ? View.VISIBLE : View.GONE);

            // showCards appends card views and setupTabs appends tabs, so each call to showPlace
            // adds another set of each.
            showCards(placeModel);
            showServices(placeModel);

            showOpeningHours(placeModel);

            if (navigationButton != null) {
                // The lambda captures placeModel and opens a map at its latitude and longitude.
                navigationButton.setOnClickListener(view -> IntentHelper.openMap(getContext(), placeModel.getLatitude(), placeModel.getLongitude()));
            }

            // setupTabs ends by selecting tab 0, which also scrolls to the services section.
            setupTabs();
            if (toolbarTitle != null) {
                toolbarTitle.setText(placeModel.getName());
            }
        }
    }

    private void setupTabs() {
        // The indexes must match the cases in selectTab: 0 services, 1 description, 2 opening
        // hours, 3 contact.
        addTab(R.drawable.ic_services_tab, 0);
        addTab(R.drawable.ic_info_tab, 1);
        addTab(R.drawable.ic_open_close_tab, 2);
        addTab(R.drawable.ic_call_tab, 3);
        selectTab(0);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();

        if (getContext() != null) {
            // Top padding equal to the status bar height moves the toolbar content below the
            // status bar.
            toolbar.setPadding(0, AppUtils.getStatusBarHeight(getContext()), 0, 0);
            toolbar.setBackground(null);
        }

        if (getArguments() != null) {
            // A parcelled model is shown right away; without one, the stored id is sent to the
            // presenter for lookup.
            PlaceModel placeModel = getArguments().getParcelable("place_model");
            if (placeModel != null) {
                showPlace(placeModel);
            } else {
                // getInt returns 0 when "place_id" is absent.
                int placeId = getArguments().getInt("place_id");
                presenter.requestPlaceFromList(placeId);
            }

            // Only a fragment opened from a notification asks the presenter to mark that
            // notification id as read.
            if (getArguments().getBoolean("is_opened_from_notification")) {
                presenter.requestNoteRead(getArguments().getString("notification_id"));
            }

        }

        // ToolbarAlphaListener gets the toolbar content and is fed the app bar's vertical offset
        // changes.
        appBarLayout.addOnOffsetChangedListener(new ToolbarAlphaListener(toolbarContent));

        // One primary colour tints all four section header icons.
        int serviceIconColor = ContextCompat.getColor(getContext(), R.color.primary_color);
        servicesIcon.setColorFilter(serviceIconColor);
        infoIcon.setColorFilter(serviceIconColor);
        openingIcon.setColorFilter(serviceIconColor);
        contactIcon.setColorFilter(serviceIconColor);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_place_details;
    }

    /**
     * Called with the rating value after a submission. It hides the user bar so the user cannot
     * rate again, and shows the value in the average text and bar.
     */
    @Override
    public void showRating(float ratingValue) {
        if (userRatingBar != null) {
            userRatingBar.setVisibility(View.GONE);
        }
        if (rating != null) {
            // The pattern keeps two decimals in the default locale; 4.0 becomes "4.00 / 5", or
            // "4,00 / 5" where the comma is the decimal separator.
            rating.setText(String.format(Locale.getDefault(), "%.2f / 5", ratingValue));
        }
        if (avgRatingBar != null) {
            avgRatingBar.setRating(ratingValue);
        }
    }

    private void tintRatingBar(RatingBar ratingBar, boolean isUserRating) {
        if (getContext() != null) {
            // A RatingBar's progress drawable is a LayerDrawable whose layers 0, 1 and 2 are
            // background, secondary progress and progress.
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            tintDrawable(stars.getDrawable(2), ContextCompat.getColor(getContext(), R.color.primary_color));
            tintDrawable(stars.getDrawable(1), ContextCompat.getColor(getContext(), R.color.secondary_color));
            // The user bar gets a transparent background layer, so its unfilled stars are not
            // drawn; the average bar shows them grey.
            tintDrawable(stars.getDrawable(0), ContextCompat.getColor(getContext(), isUserRating ? android.R.color.transparent : R.color.grey_color));
        }
    }

    private void tintDrawable(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    private void showAverageRating(PlaceDetailsModel placeDetailsModel) {
        if (placeDetailsModel != null && avgRatingBar != null && rating != null) {
            tintRatingBar(avgRatingBar, false);
            rating.setText(String.format(Locale.getDefault(), "%.2f / 5", placeDetailsModel.getAverageRating()));
            avgRatingBar.setRating(placeDetailsModel.getAverageRating());

            // Returning true consumes every touch, so the average bar never changes from touch;
            // each touch shows the login_to_place_rating message.
            avgRatingBar.setOnTouchListener((v, event) -> {
                showErrorMessage(getString(R.string.login_to_place_rating));
                return true;
            });
        }
    }

    private void setupLinkButton(BigTextButton button, String url) {
        if (button != null) {
            if (url != null) {
                // Trimming first keeps surrounding spaces from failing the URL check.
                url = url.trim();
            }
            if (url != null && AppUtils.isValidHttpUrl(url)) {
                button.setVisibility(View.VISIBLE);
                // An effectively final copy is needed because url is reassigned above and the
                // lambda must capture it.
                final String finalUrl = url;
                button.setOnClickListener(view -> IntentHelper.openUrl(getContext(), finalUrl));
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }

    private void showUserRating(PlaceDetailsModel placeDetailsModel) {
        if (placeDetailsModel != null && userRatingBar != null) {
            tintRatingBar(userRatingBar, true);
            // If there is no user rating value then show rating bar
            if (AppPreferences.getInstance(getContext()).getRating(placeDetailsModel.getId()) == 0) {
                userRatingBar.setVisibility(View.VISIBLE);
                // Every change reported by the bar goes to submitUserRating.
                userRatingBar.setOnRatingBarChangeListener((ratingBar, ratingValue, isFromUser) -> submitUserRating(placeDetailsModel, ratingBar, ratingValue, isFromUser));
            } else {
                userRatingBar.setVisibility(View.GONE);
            }
        }
    }

    private void showCards(PlaceModel placeModel) {
        if (getContext() != null && cardLayout != null) {
            // Set text view size and card spacing
            int size = getResources().getDimensionPixelSize(R.dimen.card_size);
            int spacing = getResources().getDimensionPixelSize(R.dimen.item_spacing);

            // Add cards
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            // Half the spacing on each side gives full spacing between neighbours; for example, 8
            // px spacing yields 4 px per side.
            layoutParams.setMargins(spacing / 2, 0, spacing / 2, 0);
            for (int i = 0; i < placeModel.getCards().size(); i++) {
                // Card ids are mapped to symbols through AppDataCache; an id with an empty symbol
                // adds no view.
                String cardSymbol = AppDataCache.getInstance().getCardSymbol(placeModel.getCards().get(i));
                if (!TextUtils.isEmpty(cardSymbol)) {
                    if (i == 0) {
                        firstCardText = cardSymbol;
                    }
                    TextView textView = new TextView(getContext());
                    textView.setLayoutParams(layoutParams);
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(cardSymbol);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                    textView.setBackgroundResource(R.drawable.round_bg);
                    cardLayout.addView(textView);
                }

            }
        }
    }

    private void showOpeningHours(PlaceModel placeModel) {
        // i runs from 0 to 6 for Monday through Sunday, matching the switch below.
        for (int i = 0; i < 7; i++) {
            String text = null;
            StringBuilder stringBuilder = null;
            for (OpeningHoursModel opening : placeModel.getOpeningHours()) {
                // A day matches an entry when it lies within the entry's start and end, both
                // inclusive.
                if (opening.getStart() <= i && opening.getEnd() >= i) {
                    // The first matching entry with text stops the scan, but intervals already
                    // built from earlier matches replace that text after the loop.
                    if (!TextUtils.isEmpty(opening.getText())) {
                        text = opening.getText();
                        break;
                    }
                    if (stringBuilder != null) {
                        stringBuilder.append(", ");
                    } else {
                        stringBuilder = new StringBuilder();
                    }
                    // Null open or close times become empty strings; for example, entries
                    // 08:00–12:00 and 13:00–17:00 give "08:00-12:00, 13:00-17:00", and a null open
                    // time gives "-17:00".
                    stringBuilder.append(opening.getOpen() != null ? opening.getOpen() : "");
                    stringBuilder.append("-");
                    stringBuilder.append(opening.getClose() != null ? opening.getClose() : "");
                }
            }
            if (stringBuilder != null) {
                text = stringBuilder.toString();
            }
            // A day with neither text nor intervals shows the closed string.
            if (TextUtils.isEmpty(text)) {
                text = getString(R.string.closed);
            }

            switch (i) {
                case 0:
                    if (monday != null) {
                        monday.setText(text);
                    }
                    break;
                case 1:
                    if (tuesday != null) {
                        tuesday.setText(text);
                    }
                    break;
                case 2:
                    if (wednesday != null) {
                        wednesday.setText(text);
                    }
                    break;
                case 3:
                    if (thursday != null) {
                        thursday.setText(text);
                    }
                    break;
                case 4:
                    if (friday != null) {
                        friday.setText(text);
                    }
                    break;
                case 5:
                    if (saturday != null) {
                        saturday.setText(text);
                    }
                    break;
                case 6:
                    if (sunday != null) {
                        sunday.setText(text);
                    }
                    break;
            }
        }
    }

    /**
     * Returns the joined text, or "" when the services view is not bound.
     */
    private String showServices(PlaceModel placeModel) {
        String text = "";
        if (services != null) {
            StringBuilder stringBuilder = new StringBuilder();
            // Regular services come first and online ones after, both in the same builder.
            appendServices(stringBuilder, placeModel.getServices(), false);
            appendServices(stringBuilder, placeModel.getOnlineServices(), true);
            text = stringBuilder.toString();
            services.setText(text);
        }
        return text;
    }

    private void appendServices(final StringBuilder stringBuilder, final List<Integer> services, boolean areOnlineServices) {
        if (services != null) {
            for (int i = 0; i < services.size(); i++) {
                String name = RealmManager.getServiceNameById(services.get(i));
                if (!TextUtils.isEmpty(name)) {
                    // Because the builder is shared, the " / " separator also appears between the
                    // last regular service and the first online one.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(" / ");
                    }
                    // Online names get the online_service string prefixed; regular names "Sauna"
                    // and "Gym" plus online "Booking" give "Sauna / Gym / " + prefix + "Booking".
                    if (areOnlineServices) {
                        stringBuilder.append(getString(R.string.online_service));
                    }
                    stringBuilder.append(name);
                }
            }
        }
    }

    private void addTab(final int idDrawable, final int index) {
        if (tabLayout != null) {
            ImageView imageView = new ImageView(getContext());
            // Zero width with weight 1 splits the row equally among all tabs.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            imageView.setImageResource(idDrawable);

            // The Integer tag is read back and unboxed in selectTab to find the selected tab.
            imageView.setTag(index);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setOnClickListener(view -> selectTab(index));
            tabLayout.addView(imageView);
        }
    }

    private void selectTab(int index) {
        if (tabLayout != null) {
            // Set selected tab color
            for (int i = 0; i < tabLayout.getChildCount(); i++) {
                View view = tabLayout.getChildAt(i);
                // Every child must carry an Integer tag; all children added by addTab do.
                boolean isTabSelected = (int) (view.getTag()) == index;
                view.setSelected(isTabSelected);
                if (view instanceof ImageView && getContext() != null) {
                    ImageView imageView = (ImageView) view;
                    if (isTabSelected) {
                        // The selected tab gets the primary colour and all others get
                        // ic_tab_selected_color.
                        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.primary_color));
                    } else {
                        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.ic_tab_selected_color));
                    }
                }
            }
        }

        // Scroll to selected position
        switch (index) {
            // Scrolling runs even when tabLayout is not bound.
            case 0:
                scrollToServices();
                break;
            case 1:
                scrollToDescription();
                break;
            case 2:
                scrollToOpening();
                break;
            case 3:
                scrollToContact();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        // Removes this fragment with a fade animation; the close buttons reach this method, and
        // nothing happens without a main activity.
        if (getMainActivity() != null) {
            getMainActivity().removeFragmentWithFadeAnim(PlaceDetailsFragment.this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the fragment as visible to the user on every resume.
        setUserVisibleHint(true);
    }

    @Override
    protected boolean isTrackingEnabled() {
        // Turns on tracking for this screen under the name from getScreenName.
        return true;
    }
}
