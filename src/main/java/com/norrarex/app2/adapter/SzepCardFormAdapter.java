/*
 * Renders an editable form whose rows are either free-text inputs or drop-downs, chosen by each
 * item's class. The view type from getItemViewType decides both which layout onCreateViewHolder
 * inflates and which holder's bind onBindViewHolder calls, so the three must agree. Each holder
 * writes user edits straight into the item at its current position, restyles the row as empty or
 * filled, and then hands the item to the listener.
 */
package com.norrarex.app2.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrarex.app2.R;
import com.norrarex.app2.model.ui_model.SzepCardFormItem;
import com.norrarex.app2.model.ui_model.SzepCardFormItemDropDown;
import com.norrarex.app2.model.ui_model.SzepCardFormItemInput;

import java.util.List;

public class SzepCardFormAdapter extends RecyclerView.Adapter {

    private final List items;
    /**
     * Called on every value change, after the row's style has been updated.
     */
    private final ItemChangeListener listener;

    public SzepCardFormAdapter(List items, ItemChangeListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty form.
        return items == null ? 0 : items.size();
    }

    // 0 = text input row, 1 = drop-down row
    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            SzepCardFormItem item = (SzepCardFormItem) items.get(position);
            if (item instanceof SzepCardFormItemInput)
                return 0;
            if (item instanceof SzepCardFormItemDropDown)
                return 1;
        }
        // Any other item class gets RecyclerView's default type 0, the same type as an input row.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 0 binds as an input row, and every other type is bound as a drop-down.
        if (getItemViewType(position) == 0) {
            ((InputViewHolder) holder).bind((SzepCardFormItemInput) items.get(position));
        }
        else
            ((DropDownViewHolder) holder).bind((SzepCardFormItemDropDown) items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0)
            return new InputViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(2131558504, parent, false));
        else
            return new DropDownViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(2131558502, parent, false));
    }

    public interface ItemChangeListener {
        /**
         * Receives the item itself, which already holds its new selected value.
         */
        void onValueChanged(SzepCardFormItem item);
    }

    class InputViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131362506)
        TextView textView;
        @BindView(2131362068)
        EditText editText;

        public InputViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The watcher is attached once per holder rather than on each bind. On every edit it
            // looks up whichever item the holder currently shows instead of holding on to one
            // item.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // getAdapterPosition() gives this holder's position in the adapter
                    if (getAdapterPosition() != RecyclerView.NO_POSITION){
                        SzepCardFormItem szep = (SzepCardFormItem) items.get(getAdapterPosition());
                        // Clearing the field stores an empty string here, not null, and
                        // updateStyle treats both as empty.
                        szep.setSelectedValue(s.toString());
                        updateStyle((SzepCardFormItemInput) szep);
                        listener.onValueChanged(szep);
                    }
                }
            });
        }

        public void bind(SzepCardFormItemInput input) {
            textView.setText(input.getName());
            editText.setHint(input.getHint());
            // Numeric items accept decimals, for example 12.5, and other items take plain text.
            if (input.isNumber())
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            else
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            // A recycled or rebound row shows this item's stored value, not the previous text.
            editText.setText(input.getSelectedValue());
            // The setText call above also runs the TextWatcher, so binding itself can write the
            // value back and notify the listener.
            updateStyle(input);
        }

        public void updateStyle(SzepCardFormItemInput input) {
            // A null or empty value greys the label and gives the field the disabled background.
            // Any text restores the normal colour and background.
            if (TextUtils.isEmpty(input.getSelectedValue())) {
                textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.disabled));
                editText.setBackgroundResource(R.drawable.bg_spinner_disabled);
            } else {
                textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.c_grey_typical_complet));
                editText.setBackgroundResource(R.drawable.bg_spinner_enabled);
            }
        }
    }

    class DropDownViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131362506)
        TextView textView;
        @BindView(2131362446)
        Spinner spinner;

        public DropDownViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Like the input watcher, this listener finds the item by the holder's position at the
            // moment of selection.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView parent, View view, int position, long id) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION){
                        SzepCardFormItem szep = (SzepCardFormItem) items.get(getAdapterPosition());
                        // the first entry stands for "nothing chosen"
                        szep.setSelectedValue(position > 0? (String) spinner.getAdapter().getItem(position) : null);
                        // With three options, picking index 2 stores the third string and index 0
                        // stores null, which updateStyle shows as empty.
                        updateStyle((SzepCardFormItemDropDown) szep);
                        listener.onValueChanged(szep);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView parent) {

                }
            });
        }

        public void bind(SzepCardFormItemDropDown dropDown) {
            textView.setText(dropDown.getName());
            // A new ArrayAdapter over the item's options is set on each bind. Its entries must be
            // strings, because onItemSelected casts them.
            spinner.setAdapter(new ArrayAdapter(itemView.getContext(), 2131558503, dropDown.getOptions()));
            // With no stored value, the spinner stays on its first entry. Otherwise the saved
            // string is looked up again with indexOf.
            if (!TextUtils.isEmpty(dropDown.getSelectedValue())) {
                spinner.setSelection(dropDown.getOptions().indexOf(dropDown.getSelectedValue()));
            }
        }

        public void updateStyle(SzepCardFormItemDropDown dropDown) {
            if (TextUtils.isEmpty(dropDown.getSelectedValue())) {
                textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.disabled));
                spinner.setBackgroundResource(R.drawable.bg_spinner_disabled);
                // This relies on the spinner's shown entry having the id android.R.id.text1,
                // because that view paints the selected text.
                TextView selectedItem = spinner.findViewById(android.R.id.text1);
                selectedItem.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.disabled));
            } else {
                textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.c_grey_typical_complet));
                spinner.setBackgroundResource(R.drawable.bg_spinner_enabled);
                TextView selectedItem = spinner.findViewById(android.R.id.text1);
                selectedItem.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.c_grey_typical_complet));
            }
        }
    }
}
