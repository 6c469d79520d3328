/*
 * Contract for a custom image destination built on Glide's lifecycle listener. It adds
 * placeholder, error and clear hooks and the delivery of a loaded resource with an optional
 * transition. It also covers size reporting through SizeReadyCallback and holding the current
 * Request.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface ImageTarget extends LifecycleListener {

    public void showLoadingDrawable(Drawable placeHolderDrawable);

    public void showErrorDrawable(Drawable errorDrawable);

    public void onResourceReady(Object resource, Transition glideAnimation);

    public void clearDrawable(Drawable cleared);

    public void getSize(SizeReadyCallback cb);

    public void removeSizeCallback(SizeReadyCallback cb);

    public void setRequest(Request request);

    public Request getRequest();
}
