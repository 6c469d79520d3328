/*
 * Binds the five view fields of a notification row holder to views found by id in the row layout,
 * and clears them again on unbind. The constructor fills the holder's title, message, picture,
 * date and delete-button fields, and unbind nulls the same fields; a binding can be unbound only
 * once.
 */
package com.norrarex.app2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norrarex.app2.R;

import butterknife.internal.Utils;

public class NotificationAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
    private NotificationAdapter.NotificationViewHolder target;

    /**
     * Each lookup uses findRequiredViewAsType, which fails if the id is absent from the row view
     * or the view is not of the given class. The quoted field text names the field in that failure
     * message.
     */
    public NotificationAdapter$NotificationViewHolder_ViewBinding(NotificationAdapter.NotificationViewHolder notificationViewHolder, View view) {
        this.target = notificationViewHolder;
        notificationViewHolder.title = Utils.findRequiredViewAsType(view, R.id.title_text, "field 'title'", TextView.class);
        notificationViewHolder.message = Utils.findRequiredViewAsType(view, R.id.message_text, "field 'message'", TextView.class);
        notificationViewHolder.picture = Utils.findRequiredViewAsType(view, R.id.picture_image, "field 'picture'", ImageView.class);
        notificationViewHolder.date = Utils.findRequiredViewAsType(view, R.id.date_text, "field 'date'", TextView.class);
        notificationViewHolder.deleteButton = Utils.findRequiredViewAsType(view, R.id.delete_button, "field 'deleteButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first means a second unbind finds it null and reaches the exception
        // below instead of nulling the fields again.
        NotificationAdapter.NotificationViewHolder notificationViewHolder = this.target;
        if (notificationViewHolder != null) {
            this.target = null;
            notificationViewHolder.title = null;
            notificationViewHolder.message = null;
            notificationViewHolder.picture = null;
            notificationViewHolder.date = null;
            notificationViewHolder.deleteButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
