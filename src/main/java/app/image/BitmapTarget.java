/*
 * Shows each loaded resource in the ImageView as a Bitmap; a non-null resource of another type
 * fails the cast.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapTarget extends ImageViewTarget{

    public BitmapTarget(ImageView view) {
        super(view);
    }


    @Override
    protected void setResource(Object resource) {
        setBitmap((Bitmap) resource);
    }

    protected void setBitmap(Bitmap resource) {
        ((ImageView) view).setImageBitmap(resource);
    }


}
