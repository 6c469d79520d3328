/*
 * Lets the user pick a payment method and an amount up to the debit limit, then starts the
 * payment. onViewReady asks the presenter for amounts, fills the method list, profile picture,
 * name and balance, and installs a watcher on the amount field. On every edit the watcher
 * reformats the field, clamps it to maxAmount, stores it in chosenAmount and turns the pay button
 * on or off. The pay button opens PaymentSzepCardFragment for method "A" and otherwise asks the
 * presenter to start the payment. openUrl and onResume together notice when the user comes back
 * from a launched custom tab.
 */
package com.norrarex.app2.ui.fragment.payment;

import app.payment.PaymentPresenter;
import app.payment.PaymentView;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.adapter.PaymentAdapter;
import com.norrarex.app2.model.ui_model.ToolbarInfo;
import com.norrarex.app2.ui.activity.main.MainActivity;

import java.util.Locale;
import java.util.Objects;

import app.ui.base.BaseFragment;
import app.styleable.AppUtils;
import app.styleable.ProfilePictureUtils;
import app.data.AppDataCache;
import formatter.PinFormatter;
import app.styleable.GlideRequestOptions;
import com.bumptech.glide.signature.ObjectKey;

public class PaymentFragment extends BaseFragment<PaymentPresenter> implements PaymentView{

    @BindView(R.id.payment_profile_picture) protected ImageView paymentProfilePicture;
    @BindView(R.id.payment_profile_name) protected TextView paymentProfileName;
    @BindView(R.id.payment_profile_kr) protected TextView paymentProfileKr;
    @BindView(R.id.amount_edit_text) protected EditText amountEditText;
    @BindView(R.id.all_debit_text) protected TextView allDebitText;
    @BindView(R.id.due_to_pay_text) protected TextView dueToPayText;
    @BindView(R.id.payment_list) protected RecyclerView paymentList;
    @BindView(R.id.pay_button) protected TextView payButton;
    @BindView(R.id.payment_content_layout) protected ViewGroup contentLayout;
    @BindView(R.id.progress_bar) protected ProgressBar progressBar;


    /**
     * Assigned only by the payment adapter's selection callback in onViewReady, and read when pay
     * is tapped.
     */
    private String paymentMethod;
    /**
     * Upper bound for the typed amount, taken from the kr argument of showDebits. It stays zero
     * until then, so any input before that clamps to 0.
     */
    private int maxAmount;
    /**
     * The clamped amount currently in the field, passed on when paying; a value of 0 disables the
     * pay button.
     */
    private int chosenAmount;

    /**
     * The last text the watcher wrote into the field. It lets the watcher recognise and skip its
     * own setText, and it is the baseline for counting spaces when placing the cursor.
     */
    private String formattedAmount;

    /**
     * Set when a custom tab is launched, so the next onResume call knows the tab has just been left.
     */
    private boolean customTabOpened = false;

    public PaymentFragment() {

    }

    @Override
    protected  PaymentPresenter createPresenter() {
        return new PaymentPresenter(this);
    }

    /**
     * Hands the entered code to the presenter to finish the transaction.
     */
    public void onPaymentCodeEntered(String secretCode) {
        presenter.endTransaction(secretCode);
    }

    /**
     * The content and the progress bar are shown one at a time; the null checks cover calls while
     * the views are unbound.
     */
    @Override
    public void setProgressVisible(boolean isVisible) {
        if (contentLayout != null) {
            contentLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }

        if (progressBar != null) {
            progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showDebits(int amount, int kr) {
        // Set before the field text below. The watcher fired by that setText then clamps against
        // the new limit: amount 8000 with kr 5000 leaves 5000 in chosenAmount.
        maxAmount = kr;
        if (allDebitText != null) {
            allDebitText.setVisibility(View.VISIBLE);
        }
        if (dueToPayText != null) {
            dueToPayText.setVisibility(View.VISIBLE);
        }
        if (amountEditText != null) {
            amountEditText.setText(String.format(Locale.getDefault(), "%d", amount));
        }
        if (allDebitText != null) {
            allDebitText.setText(PinFormatter.formatAmount(kr, "Ft"));
        }
    }

    /**
     * Clears the main activity's whole fragment stack instead of repeating a request.
     */
    @Override
    public void retry() {
        if (getMainActivity() != null) {
            getMainActivity().clearFragmentStack();
        }
    }

    /**
     * Opens the URL in a custom tab and sets the flag, so the next onResume can react to the
     * user's return.
     */
    @Override
    public void openUrl(String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

        customTabsIntent.launchUrl(requireContext(), Uri.parse(url));

        customTabOpened = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment;
    }

    @Override
    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public ToolbarInfo getToolbarInfo(Context context) {
        return new ToolbarInfo.Builder()
                .withLeftIconResId(R.drawable.arrow_left)
                .withTitle(null)
                .withListener(new ToolbarInfo.OnToolbarClickListener() {
                    @Override
                    public void onLeftClick() {
                        loadData();
                    }

                    @Override
                    public void onRightClick() { }
                })
                .build();
    }

    /**
     * Runs onCustomTabClosed once per launched tab, because the flag is cleared before the call.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (customTabOpened) {
            customTabOpened = false;
            onCustomTabClosed();
        }
    }

    /**
     * Only logs to standard output.
     */
    private void onCustomTabClosed() {
        System.out.println("Custom Tab was closed!");
    }

    @Override
    protected String getScreenName() {
        return "PaymentScreen";
    }

    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

    @OnClick(R.id.payment_content_layout)
    protected void onBackgroundClicked() {
        AppUtils.hideKeyboard(getActivity());
    }

    /**
     * Method "A" continues in PaymentSzepCardFragment with chosenAmount; every other method goes
     * straight to the presenter.
     */
    @OnClick(R.id.pay_button)
    protected void onPayButtonClicked() {
        AppUtils.hideKeyboard(getActivity());
        if (paymentMethod.equals("A")) {
            getMainActivity().replaceFragment(PaymentSzepCardFragment.newInstance(chosenAmount));
        } else {
            presenter.startPayment(chosenAmount, paymentMethod);
        }
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();

        MainActivity activity = getMainActivity();
        // Throws if the fragment has no main activity at this point.
        Objects.requireNonNull(activity).refreshFloatingMenuState();

        // Both debit texts stay hidden until showDebits reveals them.
        allDebitText.setVisibility(View.GONE);
        dueToPayText.setVisibility(View.GONE);

        presenter.loadAmounts();

        // The list never scrolls vertically itself, so its items are laid out as part of the page.
        paymentList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        PaymentAdapter adapter = new PaymentAdapter(
                presenter.getPaymentItems(),
                method -> paymentMethod = method
        );
        adapter.selectPayment(0);
        paymentList.setAdapter(adapter);

        String profileUrl = ProfilePictureUtils.getProfilePicturePath(getContext());

        if (!TextUtils.isEmpty(profileUrl)) {
            // A signature based on the current time gives each load a new cache key, so Glide
            // fetches the picture again instead of reusing a cached copy.
            com.bumptech.glide.Glide.with(getContext())
                    .load(profileUrl)
                    .apply(new GlideRequestOptions()
                        .signature(new ObjectKey(System.currentTimeMillis())))
                    .into(paymentProfilePicture);
        }

        paymentProfileName.setText(AppDataCache.getInstance().getUserData().getMessage().getName());
        paymentProfileKr.setText(String.format(Locale.getDefault(), "%d", AppDataCache.getInstance().getUserData().getKr()));

        // A key-down of the enter key only hides the keyboard and is consumed; every other key
        // passes through.
        amountEditText.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                AppUtils.hideKeyboard(getActivity());
                return true;
            }
            return false;
        });

        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The setText below runs this method again with formattedAmount as the text; this
                // check ends that second pass.
                if (!s.toString().equals(formattedAmount)) {
                    int cursorPos = amountEditText.getSelectionStart();
                    try {
                        // Spaces are stripped before parsing, so "12 500" parses as 12500.
                        String number = s.toString().replace(" ", "");
                        int n;
                        if (!TextUtils.isEmpty(number)) {
                            // Text that is not an int becomes 0, and so does a value too large for
                            // an int. With maxAmount 5000, "7000" clamps to 5000, but
                            // "99999999999" becomes 0.
                            try {
                                n = Integer.parseInt(number);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                n = 0;
                            }
                            if (n > maxAmount) {
                                n = maxAmount;
                            }
                            // A leading minus, as in "-5", parses as -5 and is raised to 0.
                            if (n < 0) {
                                n = 0;
                            }
                        } else {
                            n = 0;
                        }

                        chosenAmount = n;

                        // Counts the spaces in the previous formatted text, so the cursor can
                        // follow separators that formatThousands adds or removes.
                        int spacesBefore = 0;
                        if (formattedAmount != null) {
                            for (char c : formattedAmount.toCharArray()) {
                                if (c == ' ') {
                                    spacesBefore++;
                                }
                            }
                        }


                        formattedAmount = PinFormatter.formatThousands(n);

                        int spaces = 0;
                        for (char c : formattedAmount.toCharArray()) {
                            if (c == ' ') {
                                spaces++;
                            }
                        }
                        // One more space than before moves the cursor right, past it; one fewer
                        // moves it left, but not below 0. For example, going from no spaces to one
                        // space with the cursor at 4 puts it at 5.
                        if (spacesBefore < spaces) {
                            cursorPos++;
                        } else if (spacesBefore > spaces && cursorPos > 0){
                            cursorPos--;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    amountEditText.setText(formattedAmount);

                    // For 0 the cursor goes to position 1, which relies on the formatted zero
                    // having at least one character, and pay is disabled.
                    if (chosenAmount == 0) {
                        amountEditText.setSelection(1);
                        payButton.setEnabled(false);
                    } else {
                        // Keeps the cursor inside the new text: a position of 6 becomes 5 when the
                        // text has shrunk to 5 characters.
                        while (cursorPos > 0 && cursorPos > formattedAmount.length()) {
                            cursorPos -= 1;
                        }
                        amountEditText.setSelection(cursorPos);
                        payButton.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Hides the keyboard and removes this fragment with a slide animation; nothing happens without
     * a main activity.
     */
    @Override
    public void loadData() {
        if (getMainActivity() != null) {
            AppUtils.hideKeyboard(getActivity());
            getMainActivity().removeFragmentWithSlideAnim(this);
        }
    }
}
