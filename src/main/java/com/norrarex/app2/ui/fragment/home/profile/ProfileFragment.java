/*
 * Shows either a login form or the signed-in user's card, and passes user actions to
 * ProfilePresenter, which answers through the ProfileView methods here. When the view is ready it
 * asks the presenter to log in with stored credentials. The presenter and its result handlers then
 * move the screen between showLoginForm, the loading screen and showUserData. The profileVisible
 * and autoRefresh flags follow that switch and drive the screen name and tracking. A countdown
 * posts a refresh event through EventBus when the server's interval ends, and the presenter
 * answers it with a silent reload.
 */
package com.norrarex.app2.ui.fragment.home.profile;

import views.ProfileView;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.styleable.AppUtils;
import app.styleable.IntentHelper;
import app.styleable.ProfilePictureUtils;
import app.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.adapter.CheckInAdapter;
import com.norrarex.app2.networking.response_model.CheckInModel;
import com.norrarex.app2.networking.response_model.UserDataResponseModel;
import com.norrarex.app2.ui.activity.main.MainActivity;
import com.norrarex.app2.ui.dialog.ProfilePictureDialog;
import com.norrarex.app2.ui.fragment.payment.PaymentFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.styleable.GlideRequestOptions;

import events.EventBus;

import com.bumptech.glide.signature.ObjectKey;

/**
 * User self card view.
 *
 */

public class ProfileFragment extends BaseFragment<ProfilePresenter> implements ProfileView {
    /**
     * Holds the current refresh countdown. scheduleRefresh cancels the old one before replacing
     * it, so only one stays live from this fragment.
     */
    private CountDownTimer refreshTimer;
    /**
     * Set to true the first time showUserData shows the profile and reported by isTrackingEnabled.
     * Tracking therefore stays off while only the login form has been shown, and showLoginForm
     * does not turn it back off.
     */
    private boolean autoRefresh = false;
    /**
     * True while the profile card rather than the login form is shown. It picks the screen name
     * and limits the layout and flag changes in showUserData to the first data after a login form.
     */
    private boolean profileVisible = false;
    @Override
    protected boolean isTrackingEnabled() {
        return autoRefresh;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }
    @BindView(R.id.fragment_profile_loginLayout)
    protected View loginLayout;
    @BindView(R.id.fragment_profile_emailEditText)
    protected EditText emailEditText;
    @BindView(R.id.fragment_profile_passwordEditText)
    protected TextInputEditText passwordEditText;
    @BindView(R.id.fragment_profile_progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.fragment_profile_nameTextView)
    protected TextView nameTextView;
    @BindView(R.id.fragment_profile_krCodeTextView)
    protected TextView krCodeTextView;
    @BindView(R.id.item_card_package)
    protected TextView cardPackageTextView;
    @BindView(R.id.item_card_status)
    protected TextView cardStatusTextView;
    @BindView(R.id.item_card_type)
    protected TextView cardTypeTextView;
    @BindView(R.id.item_card_number)
    protected TextView cardNumberTextView;
    @BindView(R.id.fragment_profile_date)
    protected TextView date;
    @BindView(R.id.check_in_recycler_view)
    protected RecyclerView checkInRecyclerView;
    @BindView(R.id.fragment_profile_mainContainer)
    protected SwipeRefreshLayout profileLayout;
    @BindView(R.id.fragment_profile_profileImageView)
    protected ImageView profilePicture;
    @BindView(R.id.fragment_profile_creditTextView)
    protected TextView creditTextView;
    @BindView(R.id.fragment_profile_forgotPasswordButton)
    protected TextView forgotPasswordButton;
    @BindView(R.id.fragment_profile_registrationButton)
    protected TextView registrationButton;
    @BindView(R.id.fragment_profile_bgImageView)
    protected ImageView loadingScreenBgImageView;
    private CheckInAdapter checkInAdapter;
    public void setProfileVisible(boolean profileVisible) {
        this.profileVisible = profileVisible;
    }
    /**
     * Turns each check-in's numeric status into a display label, then hands the whole list to the
     * adapter. Code 0 maps to success and 1 to failed, while 3 and 4 both map to incomplete. Any
     * other number, such as 2, gets an empty label.
     */
    private void applyCheckInStatuses(List<CheckInModel> list) {
        for (CheckInModel item : list) {
            try {
                int statusNumber = Integer.parseInt(item.getStatus());
                String status = "";

                switch (statusNumber) {
                    case 0:
                        status = getString(R.string.check_in_status_success);
                        break;
                    case 1:
                        status = getString(R.string.check_in_status_failed);
                        break;
                    case 3:
                    case 4:
                        status = getString(R.string.check_in_status_incomplete);
                        break;
                    default:
                        break;
                }
                item.setStatusString(status);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The list is passed on whole, including entries whose status did not parse.
        checkInAdapter.setItems(list);
    }

    private void showProfilePictureDialog() {
        // Without a context the tap does nothing.
        if (getContext() != null) {
            ProfilePictureDialog
                    .newInstance(this)
                    .showInContainer(getMainActivity(), "pick_image");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Trying automatic login first
        presenter.loginWithStoredCredentials();

        // Nested scrolling is turned off for the check-in list, which sits inside the profile
        // container.
        checkInRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        checkInRecyclerView.setNestedScrollingEnabled(false);
        // The adapter has to exist before showUserData fills check-ins through
        // applyCheckInStatuses, which calls setItems on it.
        checkInAdapter = new CheckInAdapter();
        checkInRecyclerView.setAdapter(checkInAdapter);

        // Pressing done on the keyboard in the password field submits the form the same way as the
        // login button. Other editor actions return false and get default handling.
        passwordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onLoginButtonClicked();
                return true;
            }
            return false;
        });

        // A pull goes through resumeSession, which reloads silently only when a KR code and token
        // are stored. The spinner is stopped by setProgressVisible(false).
        profileLayout.setOnRefreshListener(() -> presenter.resumeSession());

        // Credit is hidden and the forgot-password link is shown, whichever layout comes up.
        creditTextView.setVisibility(View.GONE);
        forgotPasswordButton.setVisibility(View.VISIBLE);
    }
    @Override
    protected String getScreenName() {
        return profileVisible ? "ProfileScreen" : "LoginScreen";
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter(this);
    }

    @Override
    public void showLoginForm() {
        // The layout fields are null once unbound, so the layouts switch only while the views are
        // bound. The flag and the visible hint change either way.
        if (profileLayout != null && loginLayout != null) {
            profileLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
        }
        setProfileVisible(false);
        setUserVisibleHint(true);
    }

    /**
     * Ticks every 100 ms but acts only at the end, where it posts a refresh event. The presenter's
     * refresh subscription turns that event into resumeSession.
     */
    private CountDownTimer createRefreshTimer(long millisInFuture) {
        return new CountDownTimer(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                EventBus.getInstance().postRefresh(true);
            }
        };
    }

    @Override
    public void scheduleRefresh(int refreshSec) {
        // A countdown is armed only when the presenter has a refresh pending and the server sent a
        // positive interval. For example, refreshSec 30 gives a 30000 ms countdown, while 0 or a
        // negative value leaves any running timer as it is.
        if (presenter != null
                && presenter.isRefreshPending()
                && refreshSec > 0) {
            cancelRefreshTimer();
            refreshTimer = createRefreshTimer(refreshSec * 1000);
            refreshTimer.start();
        }
    }

    @Override
    public void cancelRefreshTimer() {
        // Before the first schedule the timer is null and there is nothing to cancel.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Showing progress also hides the login form. Hiding it stops the swipe spinner but leaves
        // both layouts as they are, so the caller decides which one appears next.
        if (visible) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (loginLayout != null) {
                loginLayout.setVisibility(View.GONE);
            }
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (profileLayout != null) {
                profileLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadProfilePicture(String imageFilePath) {
        if (getContext() != null && profilePicture != null) {
            if (!TextUtils.isEmpty(imageFilePath)) {
                com.bumptech.glide.Glide.with(getContext())
                        .load(imageFilePath)
                        .apply(new GlideRequestOptions()
                                .signature(new ObjectKey(System.currentTimeMillis())))
                        .into(profilePicture);
            } else {
                com.bumptech.glide.Glide.with(getContext())
                        .load(R.drawable.ic_profile_light_grey_active_xlarge)
                        .into(profilePicture);
            }
        }
    }


    /**
     * A numeric status is shown through AppUtils.getCategoryLabel. A string that isn't a number is
     * printed unchanged.
     */
    private void setCardStatus(String statusString) {
        try {
            int statusCode = Integer.parseInt(statusString);
            cardStatusTextView.setText(AppUtils.getCategoryLabel(getContext(), statusCode));
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            cardStatusTextView.setText(statusString);
        }
    }

    @Override
    public void showUserData(UserDataResponseModel userDataResponseModel) {
        // The flags, tracking and keyboard change only on the change from hidden to visible. The
        // views below are filled on every call, so a refresh shows the new data.
        if (!profileVisible) {
            setProfileVisible(true);
            setAutoRefresh(true);
            setUserVisibleHint(true);

            AppUtils.hideKeyboard(getContext());

            if (loginLayout != null) {
                loginLayout.setVisibility(View.GONE);
            }
        }
        {
            // Nothing is filled without data or once the layout is unbound. The KR line is set
            // whenever data comes in, while name, card details and check-ins need the message
            // part.
            if (userDataResponseModel != null && profileLayout != null) {
                // The value goes through %d, so a KR of 1234 shows as KR1234.
                krCodeTextView.setText(String.format(Locale.getDefault(), "KR%d", userDataResponseModel.getKr()));
                if (userDataResponseModel.getMessage() != null) {
                    nameTextView.setText(userDataResponseModel.getMessage().getName());
                    cardPackageTextView.setText(userDataResponseModel.getMessage().getPkg());
                    // For a blocked or limited user the status field shows the card number instead
                    // of a status label.
                    if (userDataResponseModel.isBlocked() || userDataResponseModel.isLimited()) {
                        cardStatusTextView.setText(userDataResponseModel.getMessage().getCardNumber());
                    } else {
                        setCardStatus(userDataResponseModel.getMessage().getCardStatus());
                    }
                    cardTypeTextView.setText(userDataResponseModel.getMessage().getCardType());
                    cardNumberTextView.setText(userDataResponseModel.getMessage().getCardNumber());
                    // The "last updated" time is the device time of this call, not a server time.
                    // It uses the pattern year.month.day. hour:minute in the AppUtils.language
                    // locale.
                    String dateString = String.format(
                            new Locale(AppUtils.language),
                            getString(R.string.last_updated_format),
                            new SimpleDateFormat("yyyy.MM.dd. HH:mm", new Locale(AppUtils.language))
                                    .format(System.currentTimeMillis())
                    );
                    date.setText(dateString);

                    applyCheckInStatuses(userDataResponseModel.getMessage().getLastCheckIns());
                }

                // The picture is reloaded on every refresh from the path ProfilePictureUtils
                // reports.
                loadProfilePicture(ProfilePictureUtils.getProfilePicturePath(getContext()));

                // The profile container is shown only after its fields have been filled.
                profileLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showLoadingScreen() {
        // Shows the background image and progress bar, and through setProgressVisible(true) also
        // hides the login form. The stored-credentials login uses this before its request.
        loadingScreenBgImageView.setVisibility(View.VISIBLE);
        setProgressVisible(true);
    }

    @Override
    public void hideLoadingScreen() {
        if (loadingScreenBgImageView != null) {
            loadingScreenBgImageView.setVisibility(View.GONE);
        }
        setProgressVisible(false);
    }

    // region --- Event actions ---

    @OnClick(R.id.fragment_profile_infoButton)
    protected void onPackageButtonClicked() {
        // Go to pay
        MainActivity activity = getMainActivity();
        // Throws NullPointerException right away when getMainActivity returns null, instead of
        // failing inside pushFragment.
        Objects.requireNonNull(activity);
        activity.pushFragment(new PaymentFragment());
    }

    @OnClick(R.id.fragment_profile_nameButton)
    protected void onNameButtonClicked() {
        IntentHelper.openWebLogin(getMainActivity(), "home");
    }

    @OnClick(R.id.fragment_profile_profileImageView)
    protected void onProfilePictureClicked() {
        showProfilePictureDialog();
    }

    @OnClick(R.id.fragment_profile_loginButton)
    protected void onLoginButtonClicked() {
        // The keyboard is hidden first so it doesn't cover the error message or the loading state.
        if (getContext() != null) {
            AppUtils.hideKeyboard(getContext());
        }
        String email = emailEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        // An empty email or password stops here with a message and no network call. The text isn't
        // trimmed, so spaces count as input.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            showErrorMessage(getString(R.string.invalid_data_message));
            return;
        }
        presenter.login(email, password);
    }

    @OnClick(R.id.fragment_profile_loginLayoutContainer)
    protected void onLoginLayoutClicked() {
        if (getContext() != null) {
            AppUtils.hideKeyboard(getContext());
        }
    }

    @OnClick(R.id.fragment_profile_registrationButton)
    protected void onRegistrationButtonClicked() {
        IntentHelper.openUrl(requireContext(), "https://ugyfelkapu.example/login");
    }

    @OnClick(R.id.fragment_profile_forgotPasswordButton)
    protected void onForgotPasswordButtonClicked() {
        IntentHelper.openUrl(requireContext(), "https://ugyfelkapu.example/forgottendetails");
    }

    // endregion
}
