/*
 * Connects SelectionDialog's annotated fields and click handlers to the views under a given root.
 * The constructor finds each required view by id, fills the two widget fields, and attaches
 * debounced listeners that call closeDialog and onDeleteButtonClicked. unbind undoes all of it and
 * may run only once per binding.
 */
package com.norrarex.app2.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norrarex.app2.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectionDialog_ViewBinding implements Unbinder {
  private SelectionDialog target;

  private View closeDialogView;

  private View deleteButtonView;

  public SelectionDialog_ViewBinding(final SelectionDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'closeDialog'");
    closeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_button, "method 'onDeleteButtonClicked'");
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectionDialog target = this.target;
    // The target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTextView = null;

    // Removing the listeners drops the anonymous classes' hold on the dialog, so old views no
    // longer keep it reachable.
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
