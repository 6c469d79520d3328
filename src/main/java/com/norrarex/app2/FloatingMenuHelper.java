/*
 * Runs a slide-in drawer laid over an activity's content view to guide the user through gym
 * check-in, from a collapsed tab to panels for activation, e-pass change, account problems and a
 * timed QR or PIN code. attachToActivity must run first, since it stores the user's flags,
 * inflates and binds the views, installs listeners and adds the backdrop and drawer to the
 * activity. The int field state records which panel is showing, and most handlers check it before
 * they act. Taps and swipes call navigateToCurrentState, which picks a panel from the stored
 * flags. Network calls report to inner callback classes that move the drawer on or back to the
 * main tab.
 */
package com.norrarex.app2;

import io.reactivex.disposables.CompositeDisposable;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrarex.app2.networking.ApiCallback;
import com.norrarex.app2.networking.ApiCalls;
import com.norrarex.app2.networking.ListCallback;
import com.norrarex.app2.networking.NetworkUtils;
import com.norrarex.app2.networking.response_model.EpassResponseModel;
import com.norrarex.app2.networking.response_model.PinResponseModel;
import com.norrarex.app2.networking.response_model.StatusResponseModel;
import com.norrarex.app2.networking.response_model.SuccessResultModel;
import com.norrarex.app2.networking.response_model.UserDataResponseModel;
import com.norrarex.app2.ui.activity.expanded_qr_code.ExpandedQrCodeActivity;
import com.norrarex.app2.ui.activity.main.MainActivity;
import com.norrarex.app2.ui.fragment.payment.PaymentFragment;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.styleable.AppUtils;
import app.styleable.DeviceInfo;
import app.styleable.GmsServices;
import app.styleable.IntentHelper;

import app.callback.ActionCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.AppPreferences;

import formatter.PinFormatter;

import events.EventBus;
import request.RequestFactory;

import S0.SwipeGestureListener;

import app.contract.AccountView;

public class FloatingMenuHelper {

    private View menuView;
    private View backdropView;
    /**
     * Zero means the width has not been measured yet; getScreenWidth measures it once and caches
     * it.
     */
    private int screenWidth = 0;
    /**
     * Screen name reported to analytics both when the drawer opens and when resetState closes it.
     */
    private String screenName = "CheckInScreen";
    /**
     * Replaced on each startCountdown after the old one is cancelled, and cancelled by resetState
     * only when leaving check-in (state 3).
     */
    private CountDownTimer countDownTimer;
    private UserDataResponseModel userData;
    private boolean hasEpass;
    /**
     * Decides in navigateToCurrentState between the check-in and activate panels; the activation
     * callbacks and showCheckInState set it to true after storeUserData has loaded it.
     */
    boolean activated;
    /**
     * Panel codes as set by the show methods: 0 default strip, 1 main tab, 2 activate, 3 check-in
     * code, 4 change to e-pass, 5 no contract, 6 card status, 7 limited, 8 blocked. It starts at
     * 1, matching the main tab that attachToActivity shows first.
     */
    int state = 1;
    private boolean blocked;
    private boolean limited;
    private boolean canEnter;
    private boolean hasContract;
    private String cardStatus;
    private int counter = 0;
    /**
     * serviceId and clubId are filled by parseQrCode from a scanned code; submitCheckIn sends
     * nothing until both are non-null.
     */
    private String serviceId;
    private String clubId;
    /**
     * Created on first use by addSubscription and cleared by every resetState, so a subscription
     * lives only until the drawer next resets.
     */
    private CompositeDisposable subscriptions;

    @BindView(R.id.container)
    protected RelativeLayout container;
    @BindView(R.id.topArrow)
    protected ImageView topArrow;
    @BindView(R.id.bottomArrow)
    protected ImageView bottomArrow;
    @BindView(R.id.dots)
    protected ImageView dots;
    @BindView(R.id.aycmEpassLogo)
    protected ImageView aycmEpassLogo;
    @BindView(R.id.activateMsg)
    protected LinearLayout activateMsg;
    @BindView(R.id.activateButton)
    protected TextView activateButton;
    @BindView(R.id.changeMsg)
    protected LinearLayout changeMsg;
    @BindView(R.id.changeButton)
    protected LinearLayout changeButton;
    @BindView(R.id.pinCode)
    protected TextView pinCode;
    @BindView(2131362016)
    protected TextView dateText;
    @BindView(R.id.simpleMessage)
    protected TextView simpleMessage;
    @BindView(R.id.simpleButton)
    protected TextView simpleButton;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.validationProgressBar)
    protected ProgressBar validationProgressBar;
    @BindView(2131362145)
    protected ImageView qrCode;
    @BindView(2131362254)
    protected TextView nameText;
    @BindView(R.id.krCodeText)
    protected TextView krCodeText;
    @BindView(2131361928)
    protected ImageView zoomButton;
    @BindView(R.id.checkInText)
    protected ImageView checkInText;
    @BindView(R.id.line)
    protected View line;
    @BindView(R.id.selfCheckinView)
    protected LinearLayout selfCheckinView;
    @BindView(R.id.selfCheckinButton)
    protected ImageButton selfCheckinButton;
    @BindView(R.id.selfCheckinQuestionmarkButton)
    protected ImageButton selfCheckinQuestionmarkButton;

    /**
     * Receives dialogs, navigation and result codes; the inner callbacks check it for null before
     * calling it.
     */
    AccountView navigator;

    public FloatingMenuHelper(AccountView navigator) {
        this.navigator = navigator;
    }

    /**
     * Only acts in check-in and only when the code view holds a BitmapDrawable, which showQrCode
     * sets; a PIN-only panel has no image, so tapping does nothing.
     */
    private void showExpandedQrCode(Activity activity) {
        if (state == 3 && qrCode.getDrawable() != null) {
            if (qrCode.getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) qrCode.getDrawable()).getBitmap();
                Intent intent = new Intent(activity, ExpandedQrCodeActivity.class);
                // The bitmap travels as PNG bytes. The bar values sent are its max and its current
                // progress, which updateProgress keeps equal to the remaining milliseconds.
                intent.putExtra("qrcode", bitmapToPng(bitmap));
                intent.putExtra("max", validationProgressBar.getMax());
                intent.putExtra("actual", (long) validationProgressBar.getProgress());
                intent.putExtra("name", nameText.getText().toString());
                intent.putExtra("code", krCodeText.getText().toString());
                // Subscribed before the new screen starts, so any item the shared observable emits
                // afterwards resets the drawer.
                reloadOnResult(activity);
                // The shared element uses the transition name "qrCode", which the started screen
                // needs on its own view for the image to animate across.
                ActivityOptions options = ActivityOptions
                        .makeSceneTransitionAnimation(activity, qrCode, "qrCode");
                activity.startActivity(intent, options.toBundle());
            }
        }
    }

    /**
     * Comes from check-in only when the backdrop is already shown, so then the backdrop is set at
     * once instead of fading in.
     */
    private void showLimitedState(Activity activity) {
        showBackdrop(state != 3);
        state = 7;
        showCommonLayout(activity);
        showSimpleMessageWithAction(
                activity.getString(R.string.limited_message),
                activity.getString(R.string.renewal),
                () -> navigator.pushFragment(new PaymentFragment())
        );
        // All panel states use this translation, so the panel sits menu_drawer_peek_size from the
        // left edge; the default and main states instead leave only a strip or tab of the drawer
        // visible at the right.
        menuView.animate().translationX(
                activity.getResources().getDimensionPixelSize(R.dimen.menu_drawer_peek_size));
    }

    final void showSimpleMessage(String message, String buttonText) {
        showSimpleMessageWithAction(message, buttonText, null);
    }

    /**
     * The click listener is replaced on every call, so the button always runs the action of the
     * latest message; with a null action it calls resetState, which from a panel returns to the
     * main tab.
     */
    private void showSimpleMessageWithAction(String message, String buttonText, Runnable action) {
        simpleMessage.setText(message);
        simpleMessage.setVisibility(View.VISIBLE);
        simpleButton.setText(buttonText);
        simpleButton.setVisibility(View.VISIBLE);
        simpleButton.setOnClickListener(v -> {
            if (action == null) {
                // The view was inflated with the activity's own inflater, which is why its context
                // can be cast to Activity here.
                resetState((Activity) v.getContext());
            } else {
                action.run();
            }
        });
    }

    /**
     * Any running timer is cancelled first, so at most one timer drives the bar and text. It runs
     * after a delay, so a drawer that has left check-in (3) meanwhile starts nothing.
     */
    private void startCountdown(Activity activity,long millis) {
        if (state != 3) {
            return;
        }
        // The screen is dimmed only once the countdown really starts; resetState restores
        // brightness only when it leaves check-in.
        AppUtils.dimScreen(activity);
        cancelCountdown();
        countDownTimer = createCountDownTimer(activity, millis);
        countDownTimer.start();
    }

    /**
     * The subscription is added to the shared composite, so the next resetState clears it and a
     * later emission no longer reaches this drawer.
     */
    private void reloadOnResult(Activity activity) {
        addSubscription(
                RequestFactory.getInstance().getObservable().subscribe(
                        noItem -> resetState(activity),
                        error -> ((Throwable) error).printStackTrace()));
    }

    /**
     * A null context or unbound view makes the call do nothing, so a late tick cannot crash on
     * missing views.
     */
    private void updateDateText(Context context, long millis) {
        if (context != null && dateText != null) {
            // The remaining time is put into the valid_till_min text; for example 45000 ms gives
            // "00:45".
            dateText.setText(String.format(Locale.getDefault(), context.getString(R.string.valid_till_min), formatTime(millis)));
        }
    }

    /**
     * millis is elapsed time and the bar shows what remains: with max 90000 and 30000 ms elapsed
     * the progress becomes 60000, so the bar shrinks from full to empty.
     */
    private void updateProgress(long millis, boolean animate) {
        // Elapsed time beyond max is ignored, so the progress never goes below zero.
        if (validationProgressBar != null && (int) millis <= validationProgressBar.getMax()) {
            int progress = validationProgressBar.getMax() - (int) millis;
            if (animate) {
                // Each animation runs from the bar's current value to the new one; with ticks
                // every 100 ms this smooths the steps between ticks.
                ObjectAnimator animation = ObjectAnimator.ofInt(validationProgressBar, "progress", progress);
                animation.start();
            } else {
                validationProgressBar.setProgress(validationProgressBar.getMax() - (int) millis);
            }
        }
    }

    /**
     * The buttons' visibility is recorded before they are hidden, so the offline branch and
     * ActivationStatusCallback can put back exactly what was shown.
     */
    private void onActivateClicked(Activity activity) {
        if (activity != null) {
            int activateVisibility = activateButton.getVisibility();
            int changeVisibility = changeButton.getVisibility();
            activateButton.setVisibility(View.GONE);
            changeButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // When connected the activation request goes out and its result reaches
            // ActivationStatusCallback; otherwise the spinner is hidden and the buttons restored
            // at once.
            NetworkUtils.executeIfConnectedOrElse(
                    (MainActivity) activity,
                    () -> ApiCalls.activateEbl(
                            activity,
                            new ActivationStatusCallback(activity, activateVisibility, changeVisibility)
                    ),
                    () -> {
                        progressBar.setVisibility(View.GONE);
                        activateButton.setVisibility(activateVisibility);
                        changeButton.setVisibility(changeVisibility);
                    }
            );
        }
    }

    /**
     * Lazily creates the composite, so callers need no setup before the first subscription.
     */
    private void addSubscription(io.reactivex.disposables.Disposable subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeDisposable();
        }
        subscriptions.add(subscription);
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Drops the decimal point and fits the digits to nine characters: 47.4979 becomes "474979" and
     * is padded to "474979000", while 47.497912345 is cut to "474979123". A negative value keeps
     * its sign inside the nine characters, for example -3.7038 gives "-37038000".
     */
    private String formatCoordinate(double coordinate) {
        String position = Double.toString(coordinate).replace(".", "");
        while (position.length() > 9) {
            position = position.substring(0, position.length() - 1);
        }
        while (position.length() < 9) {
            position = position + "0";
        }
        return position;
    }

    /**
     * A full-size view in the menu_backdrop color; showBackdrop and hideBackdrop change only its
     * alpha, so it stays attached while hidden.
     */
    private View createBackdropView(Context c) {
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        View view = new View(c);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(ContextCompat.getColor(c, R.color.menu_backdrop));
        return view;
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect on the bytes.
     */
    private byte[] bitmapToPng(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Inflated with no parent, so the layout params are set here: full width, menu_drawer_height
     * tall and vertically centered in the content frame.
     */
    private View createMenuView(Activity activity) {
        int height = activity.getResources().getDimensionPixelSize(R.dimen.menu_drawer_height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.CENTER_VERTICAL);
        View view = activity.getLayoutInflater().inflate(R.layout.toc_side_bar, null);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Builds the code as the account number padded to six digits, then the pin, a fourteen-digit
     * local timestamp and two nine-character coordinates. With a four-character pin the result is
     * 6 + 4 + 14 + 9 + 9 = 42 characters. An account number longer than six digits is not cut, so
     * it lengthens the result.
     */
    private String buildQrContent(Context context, String pin) {
        StringBuilder kr = new StringBuilder(Integer.toString(AppPreferences.getInstance(context).getKr()));
        while (kr.length() < 6) {
            kr.insert(0, "0");
        }
        // The timestamp uses the device's default time zone, with the locale taken from
        // AppUtils.language.
        String time = new SimpleDateFormat("yyyyMMddHHmmss", new Locale(AppUtils.language)).format(System.currentTimeMillis());
        Location location = GmsServices.getLocationService().getLastLocation();
        String latitude = "000000000";
        String longitude = "000000000";
        // Without a last known location both coordinate fields keep their nine zeros, so every
        // part keeps its fixed width.
        if (location != null) {
            latitude = formatCoordinate(location.getLatitude());
            longitude = formatCoordinate(location.getLongitude());
        }
        return kr.toString() + pin + time + latitude + longitude;
    }

    private CountDownTimer createCountDownTimer(Activity activity, long millis) {
        // Ticks every 100 ms for the given total; each tick refreshes the text and the bar.
        return new CountDownTimer(millis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateDateText(activity, millisUntilFinished);
                // The elapsed time is the total minus what remains, which updateProgress turns
                // back into the remaining bar length.
                updateProgress(millis - millisUntilFinished, true);
            }

            @Override
            public void onFinish() {
                // The finish step runs only while still in check-in, so a timer that ends after
                // the drawer has left check-in changes nothing.
                if (state == 3) {
                    updateDateText(activity, 0);
                    // Passing the full duration as elapsed empties the bar before the drawer
                    // resets to the main tab.
                    updateProgress(millis, true);
                    resetState(activity);
                }
            }
        };
    }

    /**
     * Shows the PIN as formatted text rather than a QR image, with the same name, account number,
     * timer and bar as showQrCode; it does nothing unless the drawer is in check-in.
     */
    final void showPinCode(Activity activity, String text, long millis) {
        if (state == 3) {
            pinCode.setText(PinFormatter.format(text));
            pinCode.setVisibility(View.VISIBLE);
            nameText.setText(AppPreferences.getInstance(activity).getName());
            krCodeText.setText(
                    String.format(
                            Locale.getDefault(), "KR%d", AppPreferences.getInstance(activity).getKr()));
            nameText.setVisibility(View.VISIBLE);
            krCodeText.setVisibility(View.VISIBLE);
            updateDateText(activity, millis);
            dateText.setVisibility(View.VISIBLE);
            // The bar's units are milliseconds, so its max is the validity; the int cast limits
            // this to about 24 days.
            validationProgressBar.setMax((int) millis);
            // Zero elapsed means a full bar, the value the bar holds until the first tick.
            updateProgress(0, false);
            line.setVisibility(View.GONE);
            validationProgressBar.setVisibility(View.VISIBLE);
            // The countdown starts 500 ms after the code is shown, if the drawer is still in
            // check-in. Its first tick therefore comes after the static full-bar state set above.
            new Handler().postDelayed(
                    () -> startCountdown(activity, millis),
                    500);
        }
    }

    /**
     * Does nothing outside check-in, so a pin that arrives after the user has left the panel is
     * dropped.
     */
    final void showQrCode(Activity activity, String pin, long millis) {
        if (state == 3) {
            // TextUtils.isEmpty treats null and "" alike, so either becomes "000" and the content
            // still has a pin segment.
            if (TextUtils.isEmpty(pin)) {
                pin = "000";
            }
            Log.d("AYCM", "PIN received");
            qrCode.setVisibility(View.VISIBLE);
            selfCheckinView.setVisibility(View.VISIBLE);
            zoomButton.setVisibility(View.VISIBLE);
            nameText.setText(AppPreferences.getInstance(activity).getName());
            krCodeText.setText(
                    String.format(
                            Locale.getDefault(), "KR%d", AppPreferences.getInstance(activity).getKr()));
            nameText.setVisibility(View.VISIBLE);
            krCodeText.setVisibility(View.VISIBLE);
            updateDateText(activity, millis);
            dateText.setVisibility(View.VISIBLE);
            validationProgressBar.setMax((int) millis);
            updateProgress(0, false);
            line.setVisibility(View.GONE);
            validationProgressBar.setVisibility(View.VISIBLE);
            String content = buildQrContent(activity,pin);
            // The generator is square, sized in pixels from check_in_qr_size, and encodes the
            // built content as text.
            qrgenerator.QRGEncoder qrCodeGenerator = new qrgenerator.QRGEncoder(content, null, "TEXT_TYPE", activity.getResources().getDimensionPixelSize(R.dimen.check_in_qr_size));
            qrCodeGenerator.setColorWhite(Color.WHITE);
            qrCodeGenerator.setColorBlack(Color.BLACK);
            Bitmap qrCodeBitmap = qrCodeGenerator.getBitmap();
            qrCode.setImageBitmap(qrCodeBitmap);
            // The same 500 ms delayed start as in showPinCode, which startCountdown skips if
            // check-in has been left meanwhile.
            new Handler().postDelayed(
                    () -> startCountdown(activity, millis), 500);
        }
    }

    private ViewGroup getContentView(Activity activity) {
        // The activity's content frame, which holds both the backdrop and the drawer.
        return activity.findViewById(android.R.id.content);
    }

    /**
     * The checkIn flag reaches PinCallback, where a status-1 reply either submits a scanned
     * check-in or shows the code.
     */
    private void requestPinCode(Activity activity, Boolean checkIn) {
        if (activity != null) {
            progressBar.setVisibility(View.VISIBLE);
            NetworkUtils.executeIfConnectedOrElse(
                    (MainActivity) activity,
                    () -> ApiCalls.getPin(activity, new PinCallback(activity, checkIn)),
                    () -> progressBar.setVisibility(View.GONE)
            );
        }
    }

    /**
     * Measured on the first call only; later calls return the cached width even if the display
     * changes.
     */
    private int getScreenWidth(Activity activity) {
        if (screenWidth == 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        }
        return screenWidth;
    }

    /**
     * Formats milliseconds as minutes and seconds, for example 90000 gives "01:30". Durations of
     * an hour or more wrap, because hours are not shown. UTC keeps a zone's offset out of it.
     */
    private String formatTime(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", new Locale(AppUtils.language));
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(millis);
    }

    /**
     * Only the alpha changes; with animate the view fades out, otherwise it vanishes at once.
     * Nothing happens before attachToActivity has created the backdrop.
     */
    private void hideBackdrop(boolean animate) {
        if (backdropView != null) {
            if (animate) {
                backdropView.animate().alpha(0f);
            } else {
                backdropView.setAlpha(0f);
            }
        }
    }

    /**
     * Hides the code, text, arrows, messages and bar; dots, logo, spinner and the change views are
     * handled by the callers.
     */
    private void hideAllViews() {
        checkInText.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        activateMsg.setVisibility(View.GONE);
        activateButton.setVisibility(View.GONE);
        dateText.setVisibility(View.GONE);
        qrCode.setVisibility(View.GONE);
        pinCode.setVisibility(View.GONE);
        zoomButton.setVisibility(View.GONE);
        nameText.setVisibility(View.GONE);
        krCodeText.setVisibility(View.GONE);
        topArrow.setVisibility(View.GONE);
        bottomArrow.setVisibility(View.GONE);
        simpleButton.setVisibility(View.GONE);
        simpleMessage.setVisibility(View.GONE);
        validationProgressBar.setVisibility(View.GONE);
        selfCheckinView.setVisibility(View.GONE);
    }

    /**
     * Acts as a toggle: from the main tab it collapses to the default strip, and from any other
     * state it returns to the main tab. Leaving check-in also restores brightness and stops the
     * timer. Every call clears the subscriptions.
     */
    final void resetState(Activity activity) {
        GmsServices.getAnalyticsService(activity).trackScreenClosed(screenName);
        if (state == 1) {
            showDefaultState(activity);
        } else {
            if (state == 3) {
                AppUtils.resetBrightness(activity);
                cancelCountdown();
            }
            showMainState(activity, true);
        }
        disposeSubscriptions();
    }

    /**
     * Only the strip (0) and the main tab (1) open a panel; taps while a panel is open are
     * ignored.
     */
    final void handleArrowTap(Activity activity) {
        if (state == 0 || state == 1) {
            navigateToCurrentState(activity);
        }
    }

    /**
     * Checks contract first, then e-pass, then entry. An entry-ready user sees check-in if
     * activated and the activate panel if not. Otherwise limited comes before blocked, and the
     * card status is the fallback. The flags come from storeUserData.
     */
    private void navigateToCurrentState(Activity activity) {
        GmsServices.getAnalyticsService(activity).trackScreen(activity, screenName);
        if (this.hasContract) {
            if (this.hasEpass) {
                if (canEnter) {
                    if (activated) {
                        showCheckInState(activity);
                    } else {
                        showActivateState(activity);
                    }
                } else if (limited) {
                    showLimitedState(activity);
                } else if (blocked) {
                    showBlockedState(activity);
                } else {
                    showCardStatus(activity);
                }
            } else {
                showChangeState(activity);
            }
        } else {
            showNoContractState(activity);
        }

    }

    /**
     * Resets every panel view to a base layout; both arrows get the black arrow that calls
     * resetState, and the dimmed alpha of 0.6 sets the panels apart from the main tab.
     */
    private void showCommonLayout(Activity activity) {
        dots.setVisibility(View.GONE);
        dateText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        qrCode.setVisibility(View.GONE);
        selfCheckinView.setVisibility(View.GONE);
        pinCode.setVisibility(View.GONE);
        zoomButton.setVisibility(View.GONE);
        nameText.setVisibility(View.GONE);
        krCodeText.setVisibility(View.GONE);
        checkInText.setAlpha(0.6f);
        checkInText.setVisibility(View.VISIBLE);
        aycmEpassLogo.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        setupTopArrow(activity, topArrow);
        setupTopArrow(activity, bottomArrow);
        topArrow.setAlpha(0.6f);
        bottomArrow.setAlpha(0.6f);
        simpleMessage.setVisibility(View.GONE);
        simpleButton.setVisibility(View.GONE);
        activateMsg.setVisibility(View.GONE);
        activateButton.setVisibility(View.GONE);
        changeMsg.setVisibility(View.GONE);
        changeButton.setVisibility(View.GONE);
        validationProgressBar.setVisibility(View.GONE);
    }

    /**
     * Sends nothing if no last location is known or if parseQrCode has not set both ids. The
     * content uses the same layout as buildQrContent, but with the pin returned for the scanned
     * code.
     */
    final void submitCheckIn(Activity activity, String pin) {
        Location location = GmsServices.getLocationService().getLastLocation();
        if (location != null) {
            String kr = String.valueOf(AppPreferences.getInstance(activity).getKr());
            // Zero-padded to six digits as in buildQrContent: 123 becomes "000123".
            while (kr.length() < 6) {
                kr = "0" + kr;
            }
            String latitude = formatCoordinate(location.getLatitude());
            String longitude = formatCoordinate(location.getLongitude());
            String time = new SimpleDateFormat("yyyyMMddHHmmss", new Locale(AppUtils.language))
                    .format(System.currentTimeMillis());
            String content = kr + pin + time + latitude + longitude;
            if (serviceId != null && clubId != null) {
                // kr is reassigned in the padding loop, so it cannot be captured by the anonymous
                // callback; this final copy can.
                String krCode = kr;
                progressBar.setVisibility(View.VISIBLE);
                ApiCalls.validateQrLogin(activity, serviceId, clubId, content, new ListCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        onResult((SuccessResultModel) data);
                    }

                    @Override
                    public void onListSuccess(List list) {
                        progressBar.setVisibility(View.GONE);
                        navigator.showTimeoutError();
                    }

                    public void onResult(SuccessResultModel data) {
                        progressBar.setVisibility(View.GONE);
                        // The dialog gets the server result together with the pin and the padded
                        // account number used in the request.
                        navigator.showSelfCheckinDialog(data, pin, krCode, null, null);
                    }

                    @Override
                    public void onError(String message) {
                        progressBar.setVisibility(View.GONE);
                        navigator.showTimeoutError();
                    }
                });
            }
        }
    }

    /**
     * Works only in check-in. With permission, a missing location or disabled location service
     * gives a dialog, otherwise the scanner opens. Without permission, the user is sent to the app
     * settings or asked for permission at runtime.
     */
    private void onSelfCheckinClicked(Activity activity) {
        if (state == 3) {
            if (GmsServices.getLocationService().hasLocationPermission(activity)) {
                Location location = GmsServices.getLocationService().getLastLocation();
                Boolean locationEnabled = GmsServices.getLocationService().isLocationEnabled(activity);
                if (location == null || !locationEnabled) {
                    navigator.showDialog(
                            activity.getString(R.string.self_check_in_no_gps_title),
                            activity.getString(R.string.self_check_in_no_gps_message),
                            null,
                            null
                    );
                } else {
                    navigator.openScanner();
                }
            } else if (GmsServices.getLocationService().shouldOpenSettings(activity)) {
                navigator.showDialog(
                        activity.getString(R.string.self_check_in_gps_permission_title),
                        activity.getString(R.string.self_check_in_gps_permission_message),
                        () -> IntentHelper.openAppSettings(activity),
                        null
                );
            } else {
                GmsServices.getLocationService().requestLocationPermission(activity);
            }
        }
    }

    /**
     * Like the self check-in button, the help button works only in check-in.
     */
    private void onSelfCheckinHelpClicked(Activity activity) {
        if (state == 3) {
            navigator.showSelfCheckinExplainer(null, null);
        }
    }

    /**
     * Maps drawer swipes onto the same entry points as the arrow taps.
     */
    private class TouchDragListener extends SwipeGestureListener {

        private final Activity activity;

        TouchDragListener(Context context, Activity activity) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void onPullOpen() {
            handleArrowTap(activity);
        }

        @Override
        public void onPullClose() {
            resetState(activity);
        }

        @Override
        public void onSettled() {
            // A drag that settles while the drawer is still the default strip opens it, as a tap
            // would.
            if (state == 0) {
                handleArrowTap(activity);
            }
        }
    }

    /**
     * The white arrow opens the drawer; it is used only on the main tab.
     */
    private void setupBottomArrow(Activity activity, ImageView arrow) {
        arrow.setImageResource(R.drawable.arrow_top_white);
        arrow.setOnClickListener(v -> handleArrowTap(activity));
        arrow.setVisibility(View.VISIBLE);
    }

    /**
     * The black arrow resets the drawer; the panels use it for both arrows.
     */
    private void setupTopArrow(Activity activity, ImageView arrow) {
        arrow.setImageResource(R.drawable.arrow_top_black);
        arrow.setOnClickListener(v -> resetState(activity));
        arrow.setVisibility(View.VISIBLE);
    }

    /**
     * Takes the button's text and image children and adds them back in a language-dependent order.
     * If several children share a type, the last one found is kept.
     */
    private void arrangeChangeButton() {
        TextView buttonText = null;
        ImageView buttonImage = null;
        for (int i = 0; i < changeButton.getChildCount(); i++) {
            if (changeButton.getChildAt(i) instanceof TextView) {
                buttonText = (TextView) changeButton.getChildAt(i);
            } else if (changeButton.getChildAt(i) instanceof ImageView) {
                buttonImage = (ImageView) changeButton.getChildAt(i);
            }
        }
        changeButton.removeAllViews();
        // For the "hu" device language the image comes before the text; for all others the text
        // comes first.
        if (DeviceInfo.getLanguage().equalsIgnoreCase("hu")) {
            changeButton.addView(buttonImage);
            changeButton.addView(buttonText);
        } else {
            changeButton.addView(buttonText);
            changeButton.addView(buttonImage);
        }
    }

    /**
     * Mirror of hideBackdrop: alpha goes to 1, faded when animate is true.
     */
    private void showBackdrop(boolean animate) {
        if (backdropView != null) {
            if (animate) {
                backdropView.animate().alpha(1f);
            } else {
                backdropView.setAlpha(1f);
            }
        }
    }

    /**
     * Same layout as the limited panel, but with the blocked texts; its button also opens the
     * payment screen.
     */
    private void showBlockedState(Activity activity) {
        showBackdrop(state != 3);
        state = 8;
        showCommonLayout(activity);
        showSimpleMessageWithAction(
                activity.getString(R.string.blocked_message),
                activity.getString(R.string.blocked_button),
                () -> navigator.pushFragment(new PaymentFragment())
        );
        menuView.animate().translationX(
                activity.getResources().getDimensionPixelSize(R.dimen.menu_drawer_peek_size));
    }

    /**
     * Collapses to a thin strip: the drawer is shifted right by the screen width minus
     * menu_drawer_peek_drag_size, so only that much stays visible.
     */
    public void showDefaultState(Activity activity) {
        if (activity == null) {
            return;
        }

        // The backdrop fades only when not coming from the main tab, where it is already hidden.
        hideBackdrop(state != 1);
        state = 0;

        hideAllViews();
        topArrow.setVisibility(View.GONE);
        bottomArrow.setVisibility(View.GONE);
        aycmEpassLogo.setVisibility(View.GONE);
        changeMsg.setVisibility(View.GONE);
        changeButton.setVisibility(View.GONE);
        dots.setVisibility(View.VISIBLE);
        activateMsg.setVisibility(View.GONE);
        activateButton.setVisibility(View.GONE);
        dateText.setVisibility(View.GONE);
        selfCheckinView.setVisibility(View.GONE);

        menuView.animate().translationX(
                getScreenWidth(activity)
                        - activity.getResources().getDimensionPixelSize(R.dimen.menu_drawer_peek_drag_size));
    }

    /**
     * The message's button has no action, so it calls resetState and returns to the main tab.
     */
    public void showNoContractState(Activity activity) {
        if (activity == null) {
            return;
        }

        showBackdrop(state != 3);
        state = 5;

        showCommonLayout(activity);
        showSimpleMessage(activity.getString(R.string.no_contract_message), activity.getString(R.string.no_contract_button));
        menuView.animate().translationX(
                activity.getResources().getDimensionPixelSize(R.dimen.menu_drawer_peek_size));
    }

    /**
     * Checks location before entering check-in: with permission and a known location it opens the
     * panel and requests a pin. The code appears only when PinCallback answers. Without permission
     * it follows the same dialog and permission route as onSelfCheckinClicked.
     */
    public void showCheckInState(Activity activity) {
        if (GmsServices.getLocationService().hasLocationPermission(activity)) {
            Location location = GmsServices.getLocationService().getLastLocation();
            Boolean locationEnabled = GmsServices.getLocationService().isLocationEnabled(activity);
            if (location == null || !locationEnabled) {
                navigator.showDialog(
                        activity.getString(R.string.self_check_in_no_gps_title),
                        activity.getString(R.string.self_check_in_no_gps_message),
                        null,
                        null
                );
            } else {
                // Reaching check-in marks the user as activated, so later openings skip the
                // activate panel.
                activated = true;
                if (activity != null) {
                    // From the activate panel (2) the backdrop is already shown and the drawer
                    // already in place, so the backdrop is not animated and the slide below is
                    // skipped.
                    showBackdrop(state != 2);
                    int oldState = state;
                    state = 3;
                    showCommonLayout(activity);
                    requestPinCode(activity, false);
                    if (oldState != 2) {
                        menuView.animate().translationX(
                                activity.getResources().getDimensionPixelSize(R.dimen.menu_drawer_peek_size));
                    }
                }
            }
        } else if (GmsServices.getLocationService().shouldOpenSettings(activity)) {
            navigator.showDialog(
                    activity.getString(R.string.self_check_in_gps_permission_title),
                    activity.getString(R.string.self_check_in_gps_permission_message),
                    () -> IntentHelper.openAppSettings(activity),
                    null
            );
        } else {
            GmsServices.getLocationService().requestLocationPermission(activity);
        }
    }

    /**
     * Stores the user's flags first, since the state choice reads them.
     */
    public void attachToActivity(Activity activity, UserDataResponseModel userData) {
        storeUserData(activity, userData);
        // The drawer is inflated and bound only once; later calls reuse the same views.
        if (menuView == null) {
            menuView = createMenuView(activity);
            ButterKnife.bind(this, menuView);
        }
        // Setup runs only while the drawer is detached, so calling this twice without removeViews
        // does not add duplicate views.
        if (menuView.getParent() == null) {
            activity.runOnUiThread(() -> {
                this.menuView.setOnTouchListener(
                        new TouchDragListener(activity, activity));
                activateButton.setOnClickListener(v -> onActivateClicked(activity));
                changeButton.setOnClickListener(v -> {
                    if (navigator != null) {
                        navigator.setCallback(ActionCallback.CONFIRM_CHANGE_TO_EPASS);
                    }
                });
                // Default action for the message button; showSimpleMessageWithAction replaces it
                // whenever a message is shown.
                simpleButton.setOnClickListener(v -> resetState(activity));
                container.setOnClickListener(v -> showExpandedQrCode(activity));
                selfCheckinButton.setOnClickListener(v -> onSelfCheckinClicked(activity));
                selfCheckinQuestionmarkButton.setOnClickListener(v -> onSelfCheckinHelpClicked(activity));
                arrangeChangeButton();
                // A new backdrop is created on each attach, while the drawer view is reused.
                backdropView = createBackdropView(activity);
                // The backdrop is added before the drawer, so the drawer draws above it.
                getContentView(activity).addView(backdropView);
                getContentView(activity).addView(menuView);
                hideAllViews();
                hideBackdrop(false);
                // The first layout places the drawer without animation at the main tab position.
                showMainState(activity, false);
            });
        }
    }

    /**
     * Hides the change button behind a spinner while the e-pass request runs; when offline both
     * are put back at once, otherwise EpassCallback handles the result.
     */
    public void requestEpass(Activity activity) {
        if (activity != null) {
            changeButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            NetworkUtils.executeIfConnectedOrElse(
                    (MainActivity) activity,
                    () -> ApiCalls.getEpass(activity, new EpassCallback(activity)),
                    () -> {
                        changeButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
            );
        }
    }

    /**
     * The scanned text must be JSON with "clubid" and "szolg_id" strings; the pin request then
     * runs in check-in mode, so a status-1 reply goes to submitCheckIn. Non-JSON text or a missing
     * key shows a dialog and requests nothing.
     */
    public void parseQrCode(Activity activity, String qrCode) {
        try {
            JSONObject jsonObject = new JSONObject(qrCode);
            clubId = jsonObject.getString("clubid");
            serviceId = jsonObject.getString("szolg_id");
            requestPinCode(activity,true);
        } catch (JSONException e) {
            navigator.showDialog("Sikertelen QR olvasás.", "OK", null, null);
        }
    }

    /**
     * Confirms activation with the server; ActivationCallback handles the reply, and when offline
     * the drawer just resets.
     */
    public void checkSessionStatus(Activity activity) {
        if (activity != null) {
            NetworkUtils.executeIfConnectedOrElse(
                    (MainActivity) activity,
                    () -> ApiCalls.confirmEbl(activity, new ActivationCallback(activity)),
                    () -> resetState(activity)
            );
        }
    }

    /**
     * clear disposes the held subscriptions but leaves the composite usable for later additions.
     */
    public void disposeSubscriptions() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    /**
     * Copies the flags used by navigateToCurrentState and showCardStatus; it must run before any
     * state is chosen.
     */
    public void storeUserData(Context context, UserDataResponseModel userData) {
        this.userData = userData;
        this.hasEpass = userData.hasEPass();
        this.activated = userData.alreadyActivated(context);
        this.hasContract = userData.hasContract();
        this.canEnter = userData.canEnter();
        this.limited = userData.isLimited();
        this.blocked = userData.isBlocked();
        this.cardStatus = userData.getMessage().getCardStatus();
    }

    /**
     * Detaches both views if they are attached; attachToActivity can add them again later.
     */
    public void removeViews(Activity activity) {
        if (menuView != null && menuView.getParent() != null) {
            getContentView(activity).removeView(menuView);
        }
        if (backdropView != null && backdropView.getParent() != null) {
            getContentView(activity).removeView(backdropView);
        }
    }

    /**
     * menuView must already exist, which means attachToActivity must have run.
     */
    public void clearPadding() {
        menuView.setPadding(0, 0, 0, 0);
    }

    /**
     * Handles the reply to the activate button, holding the button visibility recorded before the
     * request so it can be restored.
     */
    private class ActivationStatusCallback implements ApiCallback {
        private final Activity activity;
        private final int activateVisibility;
        private final int changeVisibility;

        ActivationStatusCallback(Activity activity, int activateVisibility, int changeVisibility) {
            this.activity = activity;
            this.activateVisibility = activateVisibility;
            this.changeVisibility = changeVisibility;
        }

        @Override
        public void onSuccess(Object data) {
            handleStatus((StatusResponseModel) data);
        }

        /**
         * An already activated user skips the status check and opens check-in directly. Status 0
         * and unknown codes reset and show the server message. Status 1 marks activation, and
         * status 3 sends the user to customer service. Status 2 toasts the remaining activations
         * and, as onError does, hides the spinner and restores the buttons.
         */
        public void handleStatus(StatusResponseModel responseModel) {
            if (activated) {
                showCheckInState(activity);
                return;
            }
            switch (responseModel.getStatus()) {
                case 0:
                    resetState(activity);
                    if (navigator != null) {
                        navigator.showDialog(responseModel.getMessage(), "OK", null, null);
                    }
                    break;
                case 1:
                    activated = true;
                    resetState(activity);
                    if (navigator != null) {
                        navigator.setCallback(ActionCallback.SUCCESSFUL_ACTIVATION);
                    }
                    break;
                case 2:
                    restoreButtons();
                    if (navigator != null) {
                        navigator.showConfirmDialog(responseModel.getActivateLeft());
                    }
                    break;
                case 3:
                    resetState(activity);
                    if (navigator != null) {
                        navigator.setCallback(ActionCallback.CUSTOMER_SERVICE);
                    }
                    break;
                default:
                    resetState(activity);
                    if (navigator != null) {
                        navigator.showDialog(responseModel.getMessage(), "OK", null, null);
                    }
            }
        }

        /**
         * Restores the buttons hidden in onActivateClicked. An invalid token logs out instead
         * of showing the error.
         */
        @Override
        public void onError(String message) {
            restoreButtons();
            if (navigator != null) {
                if (message.equals("ERROR INVALID TOKEN")) {
                    navigator.logout();
                } else {
                    navigator.showErrorMessage(message);
                }
            }
        }

        /**
         * Undoes the loading look set in onActivateClicked.
         */
        private void restoreButtons() {
            progressBar.setVisibility(View.GONE);
            activateButton.setVisibility(activateVisibility);
            changeButton.setVisibility(changeVisibility);
        }
    }

    /**
     * Handles the pin reply; checkIn tells a scanned check-in from a normal code request.
     */
    private class PinCallback implements ApiCallback {
        private final Activity activity;
        private final Boolean checkIn;

        PinCallback(Activity activity, Boolean checkIn) {
            this.activity = activity;
            this.checkIn = checkIn;
        }

        @Override
        public void onSuccess(Object data) {
            handlePin((PinResponseModel) data);
        }

        /**
         * The spinner is hidden for every reply, including status codes that change nothing else.
         */
        public void handlePin(PinResponseModel pin) {
            progressBar.setVisibility(View.GONE);
            switch (pin.getStatus()) {
                case 0:
                    EventBus.getInstance().setRefreshRequired(true);
                    // The validity is multiplied by 1000 to give the milliseconds showQrCode
                    // expects; for example 120 gives 120000, shown as "02:00".
                    showQrCode(activity, pin.getMessage(), pin.getValid() * 1000);
                    break;
                case 1:
                    // checkIn is true only for requests started by parseQrCode.
                    if (checkIn) {
                        submitCheckIn(activity, pin.getMessage());
                    } else {
                        showQrCode(activity, pin.getMessage(), pin.getValid() * 1000);
                    }
                    break;
                case 2:
                    showSimpleMessage(pin.getMessage(), activity.getString(R.string.pin_status_button));
                    break;
                case 4:
                    showPinCode(activity, pin.getMessage(), pin.getValid() * 1000);
                    break;
                case 3:
                    // Opens the scanner and returns the drawer to the main tab.
                    navigator.openScanner();
                    resetState(activity);
                    break;
                default:
            }
        }

        @Override
        public void onError(String message) {
            progressBar.setVisibility(View.GONE);
            // The null check makes a null message fall through to the timeout error instead of
            // throwing.
            if (message != null && message.equals("ERROR INVALID TOKEN")) {
                if (navigator != null) {
                    navigator.logout();
                }
            } else {
                ((MainActivity) activity).showTimeoutError();
            }
        }
    }

    /**
     * Any successful reply counts as activation; the status in the model is not read.
     */
    private class ActivationCallback implements ApiCallback {
        private final Activity activity;

        ActivationCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object data) {
            onActivated((StatusResponseModel) data);
        }

        public void onActivated(StatusResponseModel statusResponseModel) {
            activated = true;
            resetState(activity);
            if (navigator != null) {
                navigator.setCallback(ActionCallback.SUCCESSFUL_ACTIVATION);
            }
        }

        /**
         * Any error returns to main. An invalid token only logs out; other errors report a
         * failed activation.
         */
        @Override
        public void onError(String message) {
            // Every error returns to the main tab before being reported.
            resetState(activity);
            if (navigator != null) {
                if (message.equals("ERROR INVALID TOKEN")) {
                    navigator.logout();
                } else {
                    navigator.setCallback(ActionCallback.FAILED_ACTIVATION);
                }
            }
        }
    }

    /**
     * Handles the change-to-e-pass request started by requestEpass.
     */
    private class EpassCallback implements ListCallback {
        private final Activity activity;

        EpassCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object data) {
            onEpassSuccess((EpassResponseModel) data);
        }

        /**
         * A list reply means failure: the button comes back and each known error code adds its own
         * text line in a fixed order. Unknown codes add nothing, so an unknown-only or empty list
         * shows an empty message.
         */
        @Override
        public void onListSuccess(List list) {
            progressBar.setVisibility(View.GONE);
            changeButton.setVisibility(View.VISIBLE);
            String messages = "";
            if (list.contains("ERROR_ALREADY_EPASS")) {
                messages += activity.getString(R.string.ERROR_ALREADY_EPASS) + "\n";
            }
            if (list.contains("ERROR AUTHENTICATION FAILED")) {
                messages += activity.getString(R.string.ERROR_AUTHENTICATION_FAILED) + "\n";
            }
            if (list.contains("ERROR_COMMUNICATION")) {
                messages += activity.getString(R.string.ERROR_COMMUNICATION) + "\n";
            }
            if (list.contains("ERROR_DEBT")) {
                messages += activity.getString(R.string.ERROR_DEBT) + "\n";
            }
            if (list.contains("ERROR_INVALID_UPGRADE")) {
                messages += activity.getString(R.string.ERROR_INVALID_UPGRADE) + "\n";
            }
            if (list.contains("ERROR_NO_AGREEMENT")) {
                messages += activity.getString(R.string.ERROR_NO_AGREEMENT) + "\n";
            }
            if (list.contains("ERROR_NO_CARD")) {
                messages += activity.getString(R.string.ERROR_NO_CARD) + "\n";
            }
            if (list.contains("ERROR_NO_KR")) {
                messages += activity.getString(R.string.ERROR_NO_KR) + "\n";
            }
            if (list.contains("ERROR_NO_PARTNER")) {
                messages += activity.getString(R.string.ERROR_NO_PARTNER) + "\n";
            }
            ((MainActivity) activity).showErrorMessage(messages);
        }

        /**
         * After a successful change the drawer moves straight to the activate panel, and the
         * refresh flag is set.
         */
        public void onEpassSuccess(EpassResponseModel epassResponseModel) {
            if (navigator != null) {
                navigator.setCallback(ActionCallback.SUCCESSFUL_CHANGE_TO_EPASS);
            }
            progressBar.setVisibility(View.GONE);
            EventBus.getInstance().setRefreshRequired(true);
            showActivateState(activity);
        }

        @Override
        public void onError(String message) {
            progressBar.setVisibility(View.GONE);
            // An invalid token logs out without showing the change button again.
            if (message.equals("ERROR INVALID TOKEN")) {
                if (navigator != null) {
                    navigator.logout();
                }
            } else {
                changeButton.setVisibility(View.VISIBLE);
                ((MainActivity) activity).showTimeoutError();
            }
        }
    }

    /**
     * Shows the activation prompt; its button calls onActivateClicked through the listener set in
     * attachToActivity.
     */
    public void showActivateState(Activity activity) {
        if (activity == null) {
            return;
        }

        showBackdrop(state != 3);
        state = 2;
        showCommonLayout(activity);

        activateMsg.setVisibility(View.VISIBLE);
        activateButton.setText(activity.getString(R.string.activate_validity));
        activateButton.setVisibility(View.VISIBLE);

        menuView.animate().translationX(
                activity.getResources().getDimensionPixelSize(R.dimen.menu_drawer_peek_size));
    }

    /**
     * Shows the card status as a category label inside the no_contract_label text.
     */
    public void showCardStatus(Activity activity) {
        if (activity == null) {
            return;
        }

        showBackdrop(state != 3);
        state = 6;
        showCommonLayout(activity);
        String category;
        try {
            // A numeric status is turned into a category label; a non-numeric or null status
            // throws NumberFormatException and the raw value is shown instead.
            category = AppUtils.getCategoryLabel(activity, Integer.parseInt(cardStatus));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            category = cardStatus;
        }
        showSimpleMessage(
                String.format(Locale.getDefault(), activity.getString(R.string.no_contract_label), category),
                activity.getString(R.string.card_status_button)
        );
        menuView.animate().translationX(
                activity.getResources().getDimensionPixelSize(R.dimen.menu_drawer_peek_size));
    }

    /**
     * Shows the offer to change to an e-pass; the button asks the navigator to confirm, and the
     * confirmation is expected to call requestEpass.
     */
    public void showChangeState(Activity activity) {
        if (activity == null) {
            return;
        }

        showBackdrop(state != 3);
        state = 4;

        showCommonLayout(activity);
        changeMsg.setVisibility(View.VISIBLE);
        changeButton.setVisibility(View.VISIBLE);

        menuView.animate().translationX(
                activity.getResources().getDimensionPixelSize(R.dimen.menu_drawer_peek_size));
    }

    /**
     * Shows the collapsed tab: checkInText at full opacity, a top arrow that resets to the strip
     * and a bottom arrow that opens the panel.
     */
    public void showMainState(Activity activity, boolean animate) {
        if (activity == null) {
            return;
        }

        // The backdrop fades only when not coming from the default strip, where it is already
        // hidden.
        hideBackdrop(state != 0);
        state = 1;

        dots.setVisibility(View.GONE);
        checkInText.setVisibility(View.VISIBLE);
        checkInText.setAlpha(1f);
        checkInText.setVisibility(View.VISIBLE);
        setupTopArrow(activity, topArrow);
        setupBottomArrow(activity, bottomArrow);
        topArrow.setAlpha(1f);
        bottomArrow.setAlpha(1f);

        // Both branches leave menu_drawer_collapsed_size of the drawer visible at the right edge;
        // without animation setX places it at once, as the first layout in attachToActivity needs.
        if (animate) {
            menuView.animate().translationX(
                    getScreenWidth(activity)
                            - activity.getResources().getDimensionPixelSize(R.dimen.menu_drawer_collapsed_size));
        } else {
            menuView.setX(
                    getScreenWidth(activity)
                            - activity.getResources().getDimensionPixelSize(R.dimen.menu_drawer_collapsed_size));
        }
    }
}
