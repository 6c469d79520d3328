/*
 * Base for image targets that need no loading, error, clear or destroy handling; these four
 * callbacks do nothing, and the rest is left to subclasses.
 */
package app.image;

import android.graphics.drawable.Drawable;

public abstract class EmptyTarget implements ImageTarget {
    @Override
    public void showLoadingDrawable(Drawable loadingDrawable) {
    }

    @Override
    public void showErrorDrawable(Drawable errorDrawable) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void clearDrawable(Drawable cleared) {
    }
}
