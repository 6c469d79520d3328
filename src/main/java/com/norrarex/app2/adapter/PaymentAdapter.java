/*
 * Shows payment methods as a single-choice list with a check icon on each row. A row tap calls
 * selectPayment, which marks that item selected, reports its method to the
 * PaymentSelectionListener, clears the flag on every other item and redraws all rows. bindPayment
 * then paints each row from its selected flag. The constructor's list is used in place, and its
 * PaymentItemModel objects are changed directly.
 */
package com.norrarex.app2.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrarex.app2.R;
import com.norrarex.app2.model.ui_model.PaymentItemModel;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount and selectPayment treat null as an empty list.
     */
    private List payments;
    private PaymentSelectionListener listener;

    public PaymentAdapter(List payments, PaymentSelectionListener listener) {
        this.payments = payments;
        this.listener = listener;
    }

    public interface PaymentSelectionListener {
        void onPaymentMethodSelected(String paymentMethod);
    }

    /**
     * Each branch sets background, icon and tint together, so a recycled row shows no leftover
     * selection state.
     */
    public void bindPayment(PaymentViewHolder holder, int position) {
        PaymentItemModel model = (PaymentItemModel) payments.get(position);
        if (model.isSelected()) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_surface_0));
            holder.checkBoxIcon.setImageResource(R.drawable.ic_checked);
            holder.checkBoxIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_primary));
        }
        else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_background));
            holder.checkBoxIcon.setImageResource(R.drawable.ic_unchecked);
            holder.checkBoxIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_black));
        }
        holder.text.setText(model.getName());
        // Null or empty extra text hides the view. Otherwise the text is set and the view is shown
        // again, since a recycled row may have hidden it.
        if (TextUtils.isEmpty(model.getExtra())) {
            holder.extraText.setVisibility(View.GONE);
        }
        else {
            holder.extraText.setText(model.getExtra());
            holder.extraText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_method, parent, false));
    }

    public void selectPayment(int position) {
        // Ignores NO_POSITION, a null list and positions at or past the end.
        if (position == RecyclerView.NO_POSITION || payments == null || payments.size() <= position) {
            return;
        }
        PaymentItemModel selectedPayment = (PaymentItemModel) payments.get(position);
        selectedPayment.setSelected(true);

        // The listener runs before the other items are cleared, so during the callback the
        // previously selected item is still flagged as selected.
        if (listener != null) {
            listener.onPaymentMethodSelected(selectedPayment.getMethod());
        }

        // Uses an identity comparison, so a model object that appears twice stays selected at both
        // positions. Example: items A, B and C with A selected; tapping C sets C, reports C's
        // method, then clears A and B.
        for (Object object : payments) {
            PaymentItemModel payment = (PaymentItemModel) object;
            if (payment != selectedPayment)
                payment.setSelected(false);
        }
        // A full redraw is used because the previously selected row's position is not tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (payments == null) {
            return 0;
        }
        return payments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPayment((PaymentViewHolder) holder, position);
    }

    class PaymentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox_icon)
         ImageView checkBoxIcon;

        @BindView(R.id.text)
         TextView text;

        @BindView(R.id.extra_text)
         TextView extraText;

        PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Passes the current adapter position straight through; selectPayment drops
            // NO_POSITION.
            itemView.setOnClickListener(view -> selectPayment(getAdapterPosition()));
        }
    }
}
