/*
 * Hosts the main five-page screen: a HomeViewPager with five child fragments and a row of icon
 * tabs built in code. onViewReady calls setupViewPager, which fills the adapter, registers a page
 * listener and creates the tab icons. On each page change the listener adjusts the main activity's
 * toolbar controls, updates EventHub flags and refreshes the selected page. Page indexes are fixed
 * across the class: 0 news, 1 places, 2 map, 3 profile, 4 menu. The public methods switch pages or
 * push user data into the profile page, and HomePresenter reports whether user data has arrived.
 */
package com.norrarex.app2.ui.fragment.home;

import adapter.FragmentAdapter;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.BaseFragment;

import butterknife.BindView;

import com.norrarex.app2.networking.NetworkUtils;
import com.norrarex.app2.networking.response_model.UserDataResponseModel;
import com.norrarex.app2.ui.fragment.home.map.MapFragment;
import com.norrarex.app2.ui.fragment.home.menu.MenuFragment;
import com.norrarex.app2.ui.fragment.home.news.NewsFragment;
import com.norrarex.app2.ui.fragment.home.places.PlacesFragment;
import com.norrarex.app2.ui.fragment.home.profile.ProfileFragment;
import com.norrarex.app2.view.HomeViewPager;

import events.EventHub;

import views.HomeView;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {


    /**
     * The pages are created with this fragment and kept as fields, so the listener and the public
     * methods act on the same instances that the adapter shows.
     */
    private PlacesFragment placesFragment = new PlacesFragment();
    private MapFragment mapFragment = new MapFragment();
    private NewsFragment newsFragment = new NewsFragment();
    private ProfileFragment profileFragment = new ProfileFragment();
    private MenuFragment menuFragment = new MenuFragment();

    @BindView(2131362564)
    protected HomeViewPager viewPager;
    @BindView(2131362472)
    protected LinearLayout tabLayout;

    /**
     * Width 0 with weight 1 gives each tab an equal share of the row. The tag holds the page index
     * so onUserDataLoaded can find the tab with findViewWithTag, and a click moves the pager to
     * that index.
     */
    private void addTabView(int imageResId, final int position) {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        imageView.setLayoutParams(params);
        imageView.setImageResource(imageResId);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        imageView.setOnClickListener(v -> viewPager.setCurrentItem(position));
        imageView.setTag(position);

        tabLayout.addView(imageView);
    }

    /**
     * Pages are added in index order 0 to 4, and that order defines the indexes used by the
     * listener, the tabs and the selection checks.
     */
    private void setupPagerAdapter() {
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager());

        for (int i = 0; i < 5; i++) {
            switch (i) {
                case 0: {
                    adapter.addFragment(newsFragment);
                    break;
                }
                case 1: {
                    adapter.addFragment(placesFragment);
                    break;
                }
                case 2:
                    adapter.addFragment(mapFragment);
                    break;
                case 3: {
                    adapter.addFragment(profileFragment);
                    break;
                }
                case 4: {
                    adapter.addFragment(menuFragment);
                    break;
                }
            }
        }

        viewPager.setAdapter(adapter);
        // The value passed here must match the map page's slot in the adapter.
        viewPager.setMapPos(2);
    }

    /**
     * The tab at position gets the first colour filter and every other tab gets the second; for
     * example, position 3 tints the fourth icon apart from the other four. Children that are not
     * ImageViews only get their selected state changed.
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            boolean isSelected = i == position;

            tabLayout.getChildAt(i).setSelected(isSelected);

            if (tabLayout.getChildAt(i) instanceof ImageView) {
                ImageView imageView = (ImageView) tabLayout.getChildAt(i);

                if (isSelected) {
                    imageView.setColorFilter(ContextCompat.getColor(getContext(), 2131099780));
                } else {
                    imageView.setColorFilter(ContextCompat.getColor(getContext(), 2131100647));
                }
            }
        }


    }

    /**
     * Icons are picked per index to line up with the page order in setupPagerAdapter. The default
     * branch is never reached for i from 0 to 4.
     */
    private void setupTabs() {
        for (int i = 0; i < 5; i++) {
            int iconResId;

            switch (i) {
                case 0:
                    iconResId = 2131231098;
                    break;
                case 1:
                    iconResId = 2131231095;
                    break;
                case 2:
                    iconResId = 2131231096;
                    break;
                case 3:
                    iconResId = 2131231103;
                    break;
                case 4:
                    iconResId = 2131231097;
                    break;
                default:
                    iconResId = 2131231095;
                    break;
            }

            addTabView(iconResId, i);
        }
    }

    /**
     * A null Uri is ignored; otherwise its string form goes to the profile page.
     */
    public void setProfileImage(Uri imageUri) {
        if (profileFragment != null && imageUri != null) {
            profileFragment.loadProfilePicture(imageUri.toString());
        }
    }

    public void refreshNews() {
        newsFragment.refresh();
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return 2131558474;
    }

    @Override
    protected String getScreenName() {
        return "";
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onViewReady() {
        setupViewPager();
    }


    /**
     * The order matters: the adapter must be set before the listener can react to pages, and
     * updateTabSelection only finds tab views after setupTabs has run at the end.
     */
    public void setupViewPager() {

        setupPagerAdapter();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Without an attached main activity, the toolbar changes and page refreshes are
                // skipped, but the tab highlight below still updates.
                if (getMainActivity() != null) {
                    switch (position) {
                        case 0:
                            EventHub.getDefault().setProfileActive(false);
                            getMainActivity().setRightIconVisible(false);
                            getMainActivity().setSortButtonVisible(false);
                            newsFragment.loadPageIfNeeded();
                            break;
                        case 1:
                            EventHub.getDefault().setProfileActive(false);
                            getMainActivity().setRightIcon(2131230963);
                            getMainActivity().setRightIconVisible(true);
                            getMainActivity().setSortButtonVisible(true);
                            placesFragment.refresh();
                            break;
                        case 2:
                            EventHub.getDefault().setProfileActive(false);
                            getMainActivity().setRightIcon(2131230963);
                            getMainActivity().setRightIconVisible(true);
                            getMainActivity().setSortButtonVisible(false);
                            mapFragment.reloadPlaces();
                            break;
                        case 3:
                            // On the profile page, the right icon shows only once HomePresenter
                            // has received user data. After a logout event carrying true,
                            // isUserLoaded is false and the icon stays hidden.
                            EventHub.getDefault().setProfileActive(true);
                            if (presenter.isUserLoaded()) {
                                EventHub.getDefault().setUserLoaded(presenter.isUserLoaded());
                                getMainActivity().setRightIcon(2131230846);
                                getMainActivity().setRightIconVisible(true);
                            } else {
                                getMainActivity().setRightIconVisible(false);
                            }
                            getMainActivity().setSortButtonVisible(false);
                            break;
                        case 4:
                            EventHub.getDefault().setProfileActive(false);
                            getMainActivity().setRightIconVisible(false);
                            getMainActivity().setSortButtonVisible(false);
                            break;
                    }
                }

                updateTabSelection(position);
            }
        });

        setupTabs();
        // With five pages, a limit of 4 keeps every page created, whichever page is current.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * These checks return false while viewPager is null, before binding or after unbinding.
     */
    public boolean isMapTabSelected() {
        return viewPager != null && viewPager.getCurrentItem() == 2;
    }

    public boolean isPlacesTabSelected() {
        return viewPager != null && viewPager.getCurrentItem() == 1;
    }

    public boolean isProfileTabSelected() {
        return viewPager != null && viewPager.getCurrentItem() == 3;
    }

    /**
     * With user data, this moves to the profile page (3) and shows the data. With null, it moves
     * to news (0), refreshes it, hides the profile, turns on its auto refresh and shows an error
     * when there is no network. A setCurrentItem that changes page also runs the listener's
     * onPageSelected.
     */
    public void onUserDataLoaded(UserDataResponseModel userData) {
        if (viewPager == null) {
            return;
        }

        if (userData != null) {
            viewPager.setCurrentItem(3);
            tabLayout.findViewWithTag(3).setSelected(true);
            updateTabSelection(3);

            setUserData(userData);
        } else {
            viewPager.setCurrentItem(0);
            tabLayout.findViewWithTag(0).setSelected(true);
            updateTabSelection(0);

            newsFragment.refresh();
            profileFragment.setProfileVisible(false);
            profileFragment.setAutoRefresh(true);

            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                showErrorMessage(getString(2131886261));
            }
        }
    }

    public void showMapTab() {
        if (viewPager != null) {
            viewPager.setCurrentItem(2);
        }
    }

    /**
     * This assumes viewPager is bound. The page switch is skipped when the profile page is already
     * current, as it is right after onUserDataLoaded.
     */
    public void setUserData(UserDataResponseModel userData) {
        profileFragment.showUserData(userData);

        if (viewPager.getCurrentItem() != 3) {
            viewPager.setCurrentItem(3);
        }
    }

    /**
     * This shows the login form on the profile page and then brings that page to the front if it
     * is not already current.
     */
    public void refreshProfile() {
        profileFragment.showLoginForm();

        if (viewPager.getCurrentItem() != 3) {
            viewPager.setCurrentItem(3);
        }
    }

    @Override
    protected boolean isTrackingEnabled() {
        return false;
    }
}
