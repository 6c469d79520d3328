package app.image;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.transition.UiUtils;

public abstract class ImageViewTarget extends ViewTarget implements UiUtils.AnimationControl{
    private Animatable animatable;

    public ImageViewTarget(ImageView view) {
        super(view);
    }
    protected abstract void setResource(Object resource);

    @Override
    public void onResourceReady(Object resource, UiUtils glideAnimation) {
        if (glideAnimation == null || !glideAnimation.handleResource(resource, this)) {
            setResourceAndAnimate(resource);
        } else {
            startIfAnimatable(resource);
        }
    }

    private void setResourceAndAnimate(Object resource) {
        setResource(resource);
        startIfAnimatable(resource);
    }

    @Override
    public void showLoadingDrawable(Drawable loadingDrawable) {
        super.showLoadingDrawable(loadingDrawable);
        setResourceAndAnimate(null);
        setDrawable(loadingDrawable);
    }

    @Override
    public void showErrorDrawable(Drawable errorDrawable) {
        super.showErrorDrawable(errorDrawable);
        setResourceAndAnimate(null);
        setDrawable(errorDrawable);
    }

    @Override
    public void clearDrawable(Drawable cleared) {
        super.clearDrawable(cleared);
        if (animatable != null) {
            animatable.stop();
        }
        setResourceAndAnimate(null);
        setDrawable(cleared);

    }

    public void setDrawable(Drawable resource) {
        ((ImageView) view).setImageDrawable(resource);
    }

    private void startIfAnimatable(Object resource) {
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }










}
