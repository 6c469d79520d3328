/*
 * Shows the result of a self check-in. A success layout is filled from the returned result, and an
 * error layout mostly from the caller's own values. newInstance packs the result and four strings
 * into the argument bundle, onCreate unpacks them into fields, and onViewCreated picks a branch
 * and fills the views. On any dismissal, the listener passed to newInstance is asked to refresh
 * the profile if it is present.
 */
package com.norrarex.app2.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.networking.response_model.SuccessResultModel;

import app.contract.AccountView;

import app.ui.base.MvpFragment;
import app.ui.base.Presenter;

public class SelfCheckinDialog extends MvpFragment {
    @BindView(R.id.title_text) protected TextView titleText;
    @BindView(R.id.date_of_checkin_text) protected TextView dateOfCheckinText;
    @BindView(R.id.get_date_of_checkin_title_text) protected TextView getDateOfCheckinTitleText;
    @BindView(R.id.pin_text) protected TextView pinText;
    @BindView(R.id.kr_text) protected TextView krText;
    @BindView(R.id.card_text) protected TextView cardText;
    @BindView(R.id.name_text) protected TextView nameText;
    @BindView(R.id.place_text) protected TextView placeText;
    @BindView(R.id.icon) protected ImageView icon;

    private SuccessResultModel result;
    private String pin;
    private String kr;
    private String name;
    private String card;
    /**
     * Set only as a field on the instance newInstance builds; it is not part of the argument
     * bundle.
     */
    private AccountView dismissListener;

    public static SelfCheckinDialog newInstance(SuccessResultModel result, String pin, String kr, String name, String card, AccountView dismissListener) {
        SelfCheckinDialog fragment = new SelfCheckinDialog();

        Bundle bundle = new Bundle();
        bundle.putParcelable("result", result);
        bundle.putString("pin", pin);
        bundle.putString("kr", kr);
        bundle.putString("name", name);
        bundle.putString("card", card);
        fragment.setArguments(bundle);

        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragmentStyle);
        fragment.dismissListener = dismissListener;

        return fragment;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_self_checkin;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null only when the fragment was not built through newInstance; the fields
        // then stay null and onViewCreated returns early.
        if(getArguments() != null) {
            result = getArguments().getParcelable("result");
            pin = getArguments().getString("pin");
            kr = getArguments().getString("kr");
            name = getArguments().getString("name");
            card = getArguments().getString("card");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs for every dismissal, whether from the OK button or any other way the dialog closes.
        if(dismissListener != null) {
            dismissListener.refreshProfile();
        }
    }

    @OnClick(R.id.ok_button)
    protected void onOkButtonClicked() {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If result, kr or pin is missing, every view keeps its layout defaults. The name and card
        // are not part of this check.
        if(result == null || kr == null || pin == null) {
            return;
        }

        // Success needs both the flag and a nested result. For example, getSuccess() true with
        // getResult() null takes the error branch and shows result.getMessage() as the place line.
        if(result.getSuccess() && result.getResult() != null) {
            icon.setImageResource(R.drawable.ic_checkin_ok);
            getDateOfCheckinTitleText.setText(R.string.dialog_self_checkin_success_date_of_checkin_title);
            titleText.setText(R.string.dialog_self_checkin_success_title);
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.greenColor));

            placeText.setText(result.getResult().getPlace());

            // Name, card and date come from the server result here, and each is written only when
            // present, so an absent one keeps the layout's text.
            if(result.getResult().getName() != null) {
                nameText.setText(result.getResult().getName().toUpperCase());
            }

            if(result.getResult().getCard() != null) {
                cardText.setText(result.getResult().getCard());
            }

            if(result.getResult().getDateOfCheckin() != null) {
                dateOfCheckinText.setText(result.getResult().getDateOfCheckin());
            }

            // kr and pin always come from the caller, not the server.
            krText.setText(kr);
            pinText.setText(pin);
        } else {
            icon.setImageResource(R.drawable.ic_checkin_error);
            getDateOfCheckinTitleText.setText(R.string.dialog_self_checkin_error_date_of_checkin_title);
            titleText.setText(R.string.dialog_self_checkin_error_title);
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.redColor));

            // Here the name and card are the caller's values, and the place line carries the
            // server's message.
            nameText.setText(name.toUpperCase());
            placeText.setText(result.getMessage());

            pinText.setText(pin);

            // A failed result can still carry a check-in date, which is shown when present.
            if(result != null && result.getResult() != null && result.getResult().getDateOfCheckin() != null) {
                dateOfCheckinText.setText(result.getResult().getDateOfCheckin());
            }

            krText.setText(kr);
            cardText.setText(card);
        }
    }
}
