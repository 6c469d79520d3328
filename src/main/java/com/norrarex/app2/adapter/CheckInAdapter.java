/*
 * Lists check-in records, one row each with the place and a date-and-status line; tapping a row
 * builds a result from that record plus the stored user name, card number and kr value and shows
 * it in a SelfCheckinDialog. The holder is an inner class, so its click handler reads the
 * adapter's current items list at click time.
 */
package com.norrarex.app2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrarex.app2.R;
import com.norrarex.app2.networking.response_model.AccessRecordModel;
import com.norrarex.app2.networking.response_model.CheckInModel;
import com.norrarex.app2.networking.response_model.SuccessResultModel;
import com.norrarex.app2.ui.dialog.SelfCheckinDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.data.AppPreferences;

public class CheckInAdapter extends RecyclerView.Adapter {

    private List items = new ArrayList<>();

    /**
     * Keeps the given list itself, not a copy, and redraws every row; passing null would make
     * getItemCount throw.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public CheckInViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckInViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(2131558496, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCheckIn((CheckInViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindCheckIn(CheckInViewHolder holder, int position) {
        // Elements must be CheckInModel, as the cast here and in the click handler fails for
        // anything else.
        CheckInModel checkInModel = (CheckInModel) items.get(position);
        holder.place.setText(checkInModel.getPlace());
        // With date D and status text S the row reads "D  |  S", with two spaces on each side of
        // the bar.
        holder.info.setText(String.format(Locale.getDefault(), "%s  |  %s", checkInModel.getDate(), checkInModel.getStatusString()));
    }

    class CheckInViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.place)
        TextView place;
        @BindView(R.id.info)
        TextView info;

        CheckInViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // NO_POSITION means the row has no adapter position, for example after removal, so
                // the click is ignored.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    CheckInModel checkInModel = (CheckInModel) items.get(getAdapterPosition());
                    String userName = AppPreferences.getInstance(v.getContext()).getName();
                    String cardNumber = AppPreferences.getInstance(v.getContext()).getCardNumber();
                    // kr is turned into text with String.valueOf before it is handed to the
                    // dialog.
                    String kr = String.valueOf(AppPreferences.getInstance(v.getContext()).getKr());
                    // getStatus() must not be null. Only the exact string "0" counts as success, as
                    // in ProfileFragment's labels, which shows the place; any other status shows
                    // its status text.
                    Boolean success = checkInModel.getStatus().equals("0");
                    // For example status "0" gives a success result whose message is the place,
                    // while status "2" gives a failure result carrying getStatusString().
                    String message = success ? checkInModel.getPlace() : checkInModel.getStatusString();
                    SuccessResultModel resultModel = new SuccessResultModel(success, message, new AccessRecordModel(checkInModel.getPlace(), checkInModel.getDate(), userName, cardNumber));
                    // The row's context must be an AppCompatActivity, or the cast throws
                    // ClassCastException; the dialog is shown under the tag "selfCheckin".
                    SelfCheckinDialog.newInstance(resultModel, checkInModel.getPin(), kr, userName, cardNumber, null).showInContainer(((AppCompatActivity) v.getContext()), "selfCheckin");
                }
            });
        }
    }

}
