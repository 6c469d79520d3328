/*
 * Image target with a fixed size given at construction, for loads not tied to a view. When Glide
 * asks for the size, it gets the stored width and height at once, so no size callback is ever
 * held. The target keeps the request Glide sets, and its lifecycle and placeholder hooks do
 * nothing unless overridden.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

public abstract class SizedTarget implements ImageTarget {
    private final int width;
    private final int height;

    private Request request;

    public SizedTarget() {
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the no-argument form asks for the
        // image at its source size.
        this(Integer.MIN_VALUE,Integer.MIN_VALUE);
    }

    public SizedTarget(int width, int height) {
        // Each side must be above zero or equal to that marker; for example (0, 100) throws.
        if(!Util.isValidDimensions(width,height)){
            throw new IllegalArgumentException("Width and height must both be > 0"
                    + " or Target#SIZE_ORIGINAL, but given width: " + width
                    + " and height: " + height);
        }

        this.width = width ;
        this.height = height ;
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(width,height);
    }

    @Override
    public final void removeSizeCallback(SizeReadyCallback cb) {
        // no-op
    }

    @Override
    public final void setRequest(Request request) {
        this.request=request;
    }

    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public void onStart(){
        // no-op
    }

    @Override
    public void onStop(){
        // no-op
    }


    @Override
    public void onDestroy(){
        // no-op
    }

    @Override
    public void showLoadingDrawable(Drawable loadingDrawable){
        // no-op
    }

    @Override
    public void showErrorDrawable(Drawable errorDrawable){
        // no-op
    }



}
