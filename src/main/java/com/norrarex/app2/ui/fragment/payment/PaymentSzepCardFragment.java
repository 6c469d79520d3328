/*
 * Collects card-payer details for the amount given to newInstance and submits the payment. The
 * radio group picks the path. The named option shows the form built from presenter.getFormItems,
 * and pay is enabled only while the presenter reports the form valid, checked again on each form
 * change. The unnamed option hides the form and enables pay at once. Pay then submits with or
 * without payer data to match. openUrl and onResume notice the return from a custom tab, and
 * submitSzepToken hands a token to presenter.pay.
 */
package com.norrarex.app2.ui.fragment.payment;

import app.payment.PaymentRedirectView;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.adapter.SzepCardFormAdapter;
import com.norrarex.app2.model.ui_model.ToolbarInfo;

import java.util.Locale;
import java.util.Objects;

import app.ui.base.BaseFragment;
import app.styleable.AppUtils;
import app.styleable.ProfilePictureUtils;
import app.data.AppDataCache;
import app.styleable.GlideRequestOptions;
import com.bumptech.glide.signature.ObjectKey;

public class PaymentSzepCardFragment extends BaseFragment<PaymentFormPresenter> implements PaymentRedirectView {

    @BindView(R.id.payment_profile_picture)
    protected ImageView paymentProfilePicture;
    @BindView(R.id.payment_profile_name) protected TextView paymentProfileName;
    @BindView(R.id.payment_profile_kr) protected TextView paymentProfileKr;
    @BindView(R.id.recycler_view) protected RecyclerView recyclerView;
    @BindView(R.id.name_radio_group) protected RadioGroup nameRadioGroup;
    @BindView(R.id.pay_button) protected TextView payButton;
    @BindView(R.id.line) protected View line;

    /**
     * The amount to pay, read from the arguments; it stays 0 when the fragment is created without
     * them.
     */
    private int amount;

    /**
     * Set by openUrl and cleared by the next onResume, which then runs onCustomTabClosed once.
     */
    private boolean customTabOpened = false;

    @Override
    protected PaymentFormPresenter createPresenter() {
        return new PaymentFormPresenter(this);
    }

    /**
     * The amount travels in the arguments bundle under "amount". onCreate reads it back with the same
     * key, so both must change together.
     */
    public static PaymentSzepCardFragment newInstance(int amount) {
        Bundle bundle = new Bundle();
        bundle.putInt("amount", amount);
        PaymentSzepCardFragment fragment = new PaymentSzepCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            amount = getArguments().getInt("amount");
        }
    }

    @Override
    public void openUrl(String url) {

        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

        // Fails at once when the fragment is detached and has no context.
        Context context = getContext();
        Objects.requireNonNull(context);
        customTabsIntent.launchUrl(context, Uri.parse(url));

        customTabOpened = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_szep_card;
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
        return "SzepCardDataScreen";
    }

    @Override
    protected boolean isTrackingEnabled() {
        return true;
    }

    @OnClick(R.id.pay_button)
    protected void onPayButtonClicked() {
        // getCheckedRadioButtonId returns -1 when nothing is checked; that hits the early return,
        // so nothing is submitted.
        int checkedRadioButtonId = nameRadioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId != R.id.named_radio_button) {
            if (checkedRadioButtonId != R.id.unnamed_radio_button) {
                return;
            }
            presenter.submitWithoutPayerData(amount);
            return;
        }
        presenter.submitPayment(amount);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();

        String profileUrl = ProfilePictureUtils.getProfilePicturePath(getContext());

        if (!TextUtils.isEmpty(profileUrl)) {
            // A signature based on the current time forces a fresh load instead of a cached
            // picture.
            com.bumptech.glide.Glide.with(getContext())
                    .load(profileUrl)
                    .apply(new GlideRequestOptions()
                            .signature(new ObjectKey(System.currentTimeMillis())))
                    .into(paymentProfilePicture);
        }

        paymentProfileName.setText(AppDataCache.getInstance().getUserData().getMessage().getName());
        paymentProfileKr.setText(String.format(Locale.getDefault(), "%d", AppDataCache.getInstance().getUserData().getKr()));

        SzepCardFormAdapter adapter = new SzepCardFormAdapter(
                presenter.getFormItems(),
                item -> {
                    // Every change to a form item checks the whole form again to enable or disable
                    // pay.
                    payButton.setEnabled(presenter.isFormValid());
                }
        );
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The same three-way branch as onPayButtonClicked: unnamed, named, or neither, which is
        // ignored.
        nameRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId != R.id.named_radio_button) {
                if (checkedId != R.id.unnamed_radio_button) {
                    return;
                }
                setFormVisible(false);
                payButton.setEnabled(true);
                return;
            }
            setFormVisible(true);
            payButton.setEnabled(presenter.isFormValid());
        });
    }

    /**
     * The divider line is shown and hidden together with the form list.
     */
    private void setFormVisible(boolean isVisible) {
        recyclerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        line.setVisibility(isVisible ? View.VISIBLE : View.GONE);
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

    /**
     * Passes the token data straight to presenter.pay.
     */
    public void submitSzepToken(String data) {
        presenter.pay(data);
    }
}
