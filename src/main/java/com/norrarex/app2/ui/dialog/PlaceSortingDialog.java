/*
 * Offers an abc order and a distance order, reports the choice to a SortOrderListener and then
 * dismisses. The listener is held only in a field, and with no listener a choice just closes the
 * dialog.
 */
package com.norrarex.app2.ui.dialog;

import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.R2;

import app.ui.base.MvpFragment;

import app.ui.base.Presenter;

public class PlaceSortingDialog extends MvpFragment {

    /**
     * Set through newInstance or setListener, not through the arguments, and may be null.
     */
    private SortOrderListener listener;

    /**
     * There is no setStyle call here, so the default DialogFragment style and theme apply.
     */
    public static PlaceSortingDialog newInstance(SortOrderListener listener) {
        PlaceSortingDialog dialog = new PlaceSortingDialog();
        dialog.setListener(listener);

        return dialog;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_place_sorting;
    }

    public void setListener(SortOrderListener listener) {
        this.listener = listener;
    }

    @OnClick(R2.id.abc_order)
    protected void onAbcOrderSelected() {
        // The listener is called before dismiss, so the choice is reported while the dialog is
        // still attached.
        if (listener != null) {
            listener.onAbcSelected();
        }
        dismiss();
    }

    @OnClick(R2.id.distance_order)
    protected void onDistanceOrderSelected() {
        if (listener != null) {
            listener.onDistanceSelected();
        }
        dismiss();
    }

    /**
     * Each tap on an option calls exactly one of these two methods.
     */
    public interface SortOrderListener {
        void onAbcSelected();
        void onDistanceSelected();
    }
}
