/*
 * Shows a titled selection list inside a dialog, using values handed to newInstance. newInstance
 * stores the title and items in the fragment's argument bundle. onCreate reads them back into
 * fields, and onViewReady hands the items to a SelectionAdapter and sets the title. The delete
 * button clears the adapter's selection, so it depends on onViewReady having created that adapter.
 */
package com.norrarex.app2.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarex.app2.R;
import com.norrarex.app2.adapter.SelectionAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.MvpFragment;
import app.ui.base.Presenter;

/**
 * Shows a titled list in a RecyclerView. The title and items travel through the bundle under the
 * keys "title" and "items", which must match those read in onCreate.
 */
public class SelectionDialog extends MvpFragment {
    @BindView(R.id.title_text_view) protected TextView titleTextView;
    @BindView(R.id.recycler_view) protected RecyclerView recyclerView;

    private String title;
    private List items;
    private SelectionAdapter adapter;

    /**
     * Values go into the argument bundle rather than straight into fields, so the framework can
     * restore them when it recreates the fragment. The list must be an ArrayList, or the cast
     * throws ClassCastException.
     */
    public static SelectionDialog newInstance(String title, List items) {
        SelectionDialog fragment = new SelectionDialog();
        // A theme of 0 lets DialogFragment choose its default theme for STYLE_NO_TITLE.
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putParcelableArrayList("items", (ArrayList) items);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter backs this dialog; its state lives in its own fields.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_selection;
    }

    @Override
    protected void onViewReady() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // items is still null here if getArguments() returned null in onCreate.
        adapter = new SelectionAdapter(items);
        recyclerView.setAdapter(adapter);

        titleTextView.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, title and items stay null and the view is filled with nulls.
        if(getArguments() != null) {
            title = getArguments().getString("title");
            items = getArguments().getParcelableArrayList("items");
        }
    }

    @OnClick(R.id.ok_button)
    protected void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.delete_button)
    protected void onDeleteButtonClicked() {
        // The adapter is assigned in onViewReady, so this handler relies on that hook having run
        // before the button can be pressed.
        adapter.clearSelection();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
