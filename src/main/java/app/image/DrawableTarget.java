/*
 * Shows loaded results as Drawables through setImageDrawable; the null resource that the base
 * class passes on load events empties the view.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableTarget extends  ImageViewTarget{

    public DrawableTarget(ImageView view) {
        super(view);
    }


    @Override
    protected void setResource(Object resource) {
        setDrawableResource((Drawable) resource);
    }

    protected void setDrawableResource(Drawable resource) {
        ((ImageView) view).setImageDrawable(resource);
    }


}
