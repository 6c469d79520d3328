/*
 * Contact screen that shows website, map, phone and email links and a weekly opening-hours list
 * fetched through ContactPresenter. Once the view is ready, it pads the toolbar below the status
 * bar and fades the toolbar content with the app bar offset. It then asks the presenter to fetch
 * when online, and the presenter reports back through setProgressVisible and showContactOpenTimes.
 * Both close buttons dismiss the screen through loadData, which fades the fragment out.
 */
package com.norrarex.app2.ui.fragment.contact;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.model.ContactOpenTimesModel;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.Map;

import app.ui.base.BaseFragment;
import app.contact.ContactOpenTimesCallback;
import app.styleable.AppUtils;
import app.styleable.IntentHelper;
import listeners.ToolbarAlphaListener;

public class ContactFragment extends BaseFragment<ContactPresenter> implements ContactOpenTimesCallback {

    @BindView(R.id.website)
    protected TextView website;
    @BindView(R.id.address)
    protected TextView address;
    @BindView(R.id.phone)
    protected TextView phone;
    @BindView(R.id.email)
    protected TextView email;
    @BindView(R.id.opening_times)
    protected TextView openingTimes;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;
    @BindView(R.id.content_layout)
    protected LinearLayout contentLayout;

    @BindView(R.id.app_bar_layout)
    protected AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.toolbar_content)
    protected RelativeLayout toolbarContent;


    @Override
    protected void onViewReady() {
        super.onViewReady();

        // Pads the toolbar by the status bar height so its content sits below the status bar, and
        // removes the toolbar's background.
        if (getContext() != null) {
            toolbar.setPadding(0, AppUtils.getStatusBarHeight(getContext()), 0, 0);
            toolbar.setBackground(null);
        }

        // The listener gets the toolbar content and is told about every change in the app bar's
        // offset.
        appBarLayout.addOnOffsetChangedListener(new ToolbarAlphaListener(toolbarContent));
        presenter.fetchWhenOnline();
    }

    @Override
    public ContactPresenter createPresenter() {
        return new ContactPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the fragment as visible to the user each time it resumes.
        setUserVisibleHint(true);
    }

    @OnClick(R.id.website)
    protected void onWebsiteClicked() {
        if (getContext() != null) {
            IntentHelper.openUrl(getContext(), "http://company.example/");
        }
    }

    @OnClick(R.id.address)
    protected void onAddressClicked() {
        if (getContext() != null) {
            IntentHelper.openUrl(getContext(), "https://www.google.hu/maps/place/Example+Office/@0.0,0.0,19z");
        }
    }

    @OnClick(R.id.phone)
    protected void onPhoneClicked() {
        if (getContext() != null) {
            IntentHelper.dialNumber(getContext(), "+3610000000");
        }
    }

    @OnClick(R.id.email)
    protected void onEmailClicked() {
        if (getContext() != null) {
            IntentHelper.composeEmail(getContext(), getString(R.string.default_email_value));
        }
    }


    @OnClick({R.id.close_button, R.id.toolbar_close_button})
    protected void onCloseButtonClicked() {
        loadData();
    }


    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public void loadData() {
        // Removes this fragment with a fade animation; nothing happens when no main activity is
        // attached.
        if (getMainActivity() != null) {
            getMainActivity().removeFragmentWithFadeAnim(this);
        }
    }


    @Override
    public void showContactOpenTimes(ContactOpenTimesModel model) {
        // Skips the update when the fragment is detached or its views are unbound, since the
        // network callback can arrive after the screen is gone.
        if (getContext() != null && isAdded() && openingTimes != null) {

            // Maps a day index to an "open - close" string, and a day listed in several items
            // keeps the last item's hours. For example, items {days [0,1], 8:00-16:00} and {days
            // [1], 9:00-12:00} give 0 to "8:00 - 16:00" and 1 to "9:00 - 12:00".
            Map<Integer, String> openingTimesMap = new HashMap<>();
            for (ContactOpenTimesModel.Item item : model.getItems()) {
                for (Integer day : item.getDays()) {
                    openingTimesMap.put(day, item.getOpenTime() + " - " + item.getCloseTime());
                }
            }

            String[] days = getResources().getStringArray(R.array.days_of_week);
            StringBuilder builder = new StringBuilder();
            // one block per weekday; days without hours show the closed text
            for (int i = 0; i < 7; i++) {
                // Day keys outside 0..6 are never read, and days[i] assumes days_of_week has at
                // least seven entries. Each block is the day name, the hours, then a blank line.
                String item = openingTimesMap.get(i);
                if (item == null) {
                    item = getString(R.string.closed);
                }

                builder.append(days[i]).append("\n").append(item).append("\n\n");
            }

            openingTimes.setText(builder.toString());
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // progressBar is null after unbind, so a late callback leaves it alone.
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected String getScreenName() {
        return "ContactScreen";
    }

    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }
}
