/*
 * Lists saved places in a dialog, loading them from SavedPlacesStore into a list passed to
 * PlaceAdapter2. Tapping a row reports the place through onPlaceChosen and closes the dialog. The
 * adapter's delete callback and a left swipe both remove the place from the store by id and then
 * report onPlacesChanged; the swipe also removes the row from the list and animates it away.
 */
package app.place.dialog;

import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.app2.R;
import com.norrarex.app2.model.SavedPlace;
import com.norrarex.app2.model.SavedPlacesStore;

import java.util.ArrayList;
import java.util.List;

import adapters.PlaceAdapter2;

public class PlaceListDialog extends DialogFragment {

    public interface PlaceListListener {
        void onPlaceChosen(SavedPlace place);
        void onPlacesChanged();
    }

    /**
     * While null, choices and changes go unreported, but choosing a place still dismisses the
     * dialog.
     */
    private PlaceListListener listener;

    /**
     * Final and refilled in place by reloadPlaces; onSwiped indexes it by adapter position, so its
     * order must match the rows shown.
     */
    private final List<SavedPlace> places = new ArrayList<>();
    private PlaceAdapter2 adapter;

    public static PlaceListDialog newInstance() {
        return new PlaceListDialog();
    }

    public void setListener(PlaceListListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558462);
        // Tapping outside cancels like a back press; no result is reported.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            window.setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT)
            );
        }

        RecyclerView recycler = dialog.findViewById(R.id.pl_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter must exist before reloadPlaces, which calls adapter.notifyDataSetChanged().
        adapter = new PlaceAdapter2(places, new PlaceAdapter2.Listener() {

            @Override
            public void onChosen(SavedPlace place) {
                if (listener != null) {
                    listener.onPlaceChosen(place);
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }

            @Override
            public void onDelete(SavedPlace place, int position) {
                // Deletes from the store by the place's id, then tells the listener the stored set
                // changed.
                SavedPlacesStore.removeSavedPlace(requireContext(), place.id);
                if (listener != null) listener.onPlacesChanged();
            }
        });

        recycler.setAdapter(adapter);

        reloadPlaces();
        setupSwipeToDelete(recycler);

        return dialog;
    }

    private void reloadPlaces() {
        places.clear();
        // The whole list is replaced from the store each time, then the adapter is told to rebind
        // every row.
        places.addAll(SavedPlacesStore.getSavedPlaces(requireContext()));
        adapter.notifyDataSetChanged();
    }

    private void setupSwipeToDelete(RecyclerView recycler) {

        // Zero drag flags disable reordering; only leftward swipes are handled.
        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            private final ColorDrawable background = new ColorDrawable();
            private final int deleteColor = Color.parseColor("#F44336");
            private final Drawable deleteIcon =
                    ContextCompat.getDrawable(requireContext(), 2131230938);

            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder vh, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                int pos = viewHolder.getBindingAdapterPosition();
                // A holder that is no longer bound, for example during a removal animation,
                // reports NO_POSITION and is ignored.
                if (pos == RecyclerView.NO_POSITION) return;

                SavedPlace place = places.get(pos);

                // The store is updated first, then the local list, then the adapter, so list
                // indices and adapter positions stay aligned.
                SavedPlacesStore.removeSavedPlace(requireContext(), place.id);

                places.remove(pos);
                adapter.notifyItemRemoved(pos);

                if (listener != null)
                    listener.onPlacesChanged();
            }

            // Draws a red background with a delete icon behind the item being swiped left
            @Override
            public void onChildDraw(Canvas c,
                          RecyclerView rv,
                          RecyclerView.ViewHolder vh,
                          float dx, float dy,
                          int actionState,
                          boolean isCurrentlyActive) {

                View itemView = vh.itemView;

                // Painting happens only during a swipe and only while the row has moved left (dx
                // negative).
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dx < 0) {

                    background.setColor(deleteColor);

                    // The red area runs from the row's right edge back by the swipe distance; with
                    // right 1080 and dx -200, it spans 880 to 1080.
                    background.setBounds(
                            itemView.getRight() + (int) dx,
                            itemView.getTop(),
                            itemView.getRight(),
                            itemView.getBottom()
                    );
                    background.draw(c);

                    if (deleteIcon != null) {

                        int height = itemView.getBottom() - itemView.getTop();
                        int intrinsicWidth = deleteIcon.getIntrinsicWidth();
                        int intrinsicHeight = deleteIcon.getIntrinsicHeight();

                        // The icon is centered vertically and inset from the right by the same
                        // margin; with row height 160 and icon height 48, the margin is 56, so top
                        // is rowTop+56 and right is rowRight-56.
                        int top = itemView.getTop() +
                                (height - intrinsicHeight) / 2;

                        int right = itemView.getRight() -
                                (height - intrinsicHeight) / 2;

                        int left = right - intrinsicWidth;
                        int bottom = top + intrinsicHeight;

                        deleteIcon.setBounds(left, top, right, bottom);
                        deleteIcon.draw(c);
                    }
                }

                // Called after the background so the shifted row is drawn over it.
                super.onChildDraw(c, rv, vh, dx, dy, actionState, isCurrentlyActive);
            }
        };

        new ItemTouchHelper(callback).attachToRecyclerView(recycler);
    }
}
