package app.styleable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.core.content.ContextCompat;

import com.norrarex.app2.R;

public abstract class BlurBitmapUtils {

    /**
     * Returns a separate bitmap blurred with radius 10, and the input pixels are left as they
     * were.
     */
    private static Bitmap blurBitmap(Context context, Bitmap bitmap) {

        Bitmap blurredBitmap = Bitmap.createBitmap(bitmap);

        RenderScript rs = RenderScript.create(context);

        final ScriptIntrinsicBlur theScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation intIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation intOut = Allocation.createFromBitmap(rs, blurredBitmap);
        theScript.setRadius(10f);
        theScript.setInput(intIn);
        theScript.forEach(intOut);
        intOut.copyTo(blurredBitmap);
        intIn.destroy();
        intOut.destroy();
        theScript.destroy();
        rs.destroy();

        return blurredBitmap;
    }

    /**
     * Scales the image to cover header_width x header_height_big and crops it to the centre. Then
     * the top header_height_small strip is overdrawn with a blurred, tinted copy.
     * header_height_small must not exceed header_height_big, or the subset createBitmap is out of
     * bounds.
     */
    public static Bitmap createBlurredHeader(Context context, Bitmap bitmap) {

        int reqWidth = context.getResources().getDimensionPixelSize(R.dimen.header_width);
        int reqHeight = context.getResources().getDimensionPixelOffset(R.dimen.header_height_big);
        int blurredHeight = context.getResources().getDimensionPixelSize(R.dimen.header_height_small);

        bitmap = scaleToFill(bitmap, reqWidth, reqHeight);
        bitmap = cropCenter(bitmap, reqWidth, reqHeight);

        Bitmap blurredPart = Bitmap.createBitmap(bitmap, 0, 0, reqWidth, blurredHeight);

        blurredPart = blurBitmap(context, blurredPart);

        Paint paint = new Paint();
        // Multiplies each channel by the channel of blue_gray_dark and adds nothing, which darkens
        // the strip toward that colour.
        ColorFilter filter = new LightingColorFilter(ContextCompat.getColor(context, R.color.blue_gray_dark), 0);
        paint.setColorFilter(filter);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(blurredPart, 0, 0, paint);
        blurredPart.recycle();

        return bitmap;
    }

    /**
     * Crops only one axis: vertically if too tall, otherwise horizontally if too wide. The other
     * axis must already match, as it does after scaleToFill. Example: 1080x1500 to 1080x600 starts
     * at y=450.
     */
    public static Bitmap cropCenter(Bitmap bitmap, int newWidth, int newHeight) {
        if(bitmap.getHeight() > newHeight) {
            return Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - newHeight) / 2, newWidth, newHeight);
        } else if(bitmap.getWidth() > newWidth) {
            return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - newWidth) / 2, 0, newWidth, newHeight);
        }
        return bitmap;
    }

    /**
     * Create a new scaled bitmap that fills the given dimension.
     *
     * @param initBitmap  the initial bitmap.
     * @param widthLimit  the minimum width to be filled.
     * @param heightLimit the minimum height to be filled.
     * @return the new scaled bitmap, or the initial bitmap if scaling fails.
     */
    private static Bitmap scaleToFill(Bitmap initBitmap, int widthLimit, int heightLimit) {

        int initWidth = initBitmap.getWidth();
        int initHeight = initBitmap.getHeight();

        float ratio;

        // Scales up, or down while both sides are larger, until one side matches and the other
        // covers its limit. The ratio always comes from the original size. Example: 100x200 to
        // fill 400x300 uses the width ratio 4, giving 400x800.
        while (initWidth < widthLimit || initHeight < heightLimit || (initWidth > widthLimit && initHeight > heightLimit)) {

            if(Math.abs(initWidth-widthLimit) < Math.abs(initHeight-heightLimit)) {
                ratio = (float) heightLimit / (float) initBitmap.getHeight();
            } else {
                ratio = (float) widthLimit / (float) initBitmap.getWidth();
            }
            initWidth = Math.round(ratio * initBitmap.getWidth());
            initHeight = Math.round(ratio * initBitmap.getHeight());
        }

        // Runs even when no scaling was needed.
        try {
            initBitmap = Bitmap.createScaledBitmap(initBitmap, initWidth, initHeight, false);
        } catch (NullPointerException | OutOfMemoryError exception) {
            exception.printStackTrace();
            return initBitmap;
        }

        return initBitmap;
    }
}
