/*
 * Shows a fixed explanatory dialog with a single OK button that dismisses it. It takes no
 * arguments and has no presenter. newInstance only applies the no-title style with the app's
 * dialog theme, and the lifecycle overrides just call their super methods.
 */
package com.norrarex.app2.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;

import app.ui.base.MvpFragment;
import app.ui.base.Presenter;

public class SelfCheckinExplainerDialog extends MvpFragment {
    @BindView(R.id.title_text) protected TextView titleText;

    public static SelfCheckinExplainerDialog newInstance() {
        SelfCheckinExplainerDialog fragment = new SelfCheckinExplainerDialog();

        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragmentStyle);

        return fragment;
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter backs this dialog.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_self_checkin_explainer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @OnClick(R.id.ok_button)
    protected void onOkButtonClicked() {
        // Closing through dismiss also runs onDismiss, which here only calls super.
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
