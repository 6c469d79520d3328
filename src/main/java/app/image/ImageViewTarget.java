/*
 * Glide view target that puts loaded results, placeholders and error images into an ImageView and
 * starts and stops animated results. Subclasses decide only how a resource is set, through
 * setResource. Each load event first calls setResource(null) and then shows that event's drawable.
 * The latest animatable result is kept so that the lifecycle onStart and onStop can resume and
 * pause it.
 */
package app.image;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageViewTarget extends ViewTarget implements Transition.ViewAdapter{
    /**
     * Set only when the latest resource is Animatable and reset to null otherwise, so an earlier
     * animation is not restarted.
     */
    private Animatable animatable;

    public ImageViewTarget(ImageView view) {
        super(view);
    }
    protected abstract void setResource(Object resource);

    @Override
    public void onResourceReady(Object resource, Transition glideAnimation) {
        // When the transition runs, it updates the view itself and only the animation start
        // remains; with no transition, or one that declines, the resource is set directly.
        if (glideAnimation == null || !glideAnimation.transition(resource, this)) {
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
    public void onLoadStarted(Drawable loadingDrawable) {
        super.onLoadStarted(loadingDrawable);
        // Clears the previous result through the subclass first, which also resets animatable, and
        // then the placeholder replaces it.
        setResourceAndAnimate(null);
        setDrawable(loadingDrawable);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        setResourceAndAnimate(null);
        setDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable cleared) {
        super.onLoadCleared(cleared);
        // Stops any running animation before the view is cleared.
        if (animatable != null) {
            animatable.stop();
        }
        setResourceAndAnimate(null);
        setDrawable(cleared);

    }

    @Override
    public Drawable getCurrentDrawable() {
        return ((ImageView) view).getDrawable();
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
