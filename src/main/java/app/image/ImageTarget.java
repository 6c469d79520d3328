package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

import app.request.Request;
import app.transition.UiUtils;

public interface ImageTarget extends LifecycleListener {

    public void showLoadingDrawable(Drawable placeHolderDrawable);

    public void showErrorDrawable(Drawable errorDrawable);

    public void onResourceReady(Object resource, UiUtils glideAnimation);

    public void clearDrawable(Drawable cleared);

    public void getSize(SizeReadyCallback cb);

    public void removeSizeCallback(SizeReadyCallback cb);

    public void setRequest(Request request);

    public Request getRequest();
}
