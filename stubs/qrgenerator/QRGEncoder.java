// Stand-in for the QR encoder the check-in drawer calls (QRGEncoder, not served): hands on to ZXing
// core's QRCodeWriter. Only the text type is called; its data is encoded as given.
package qrgenerator;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

public class QRGEncoder {

    private final String data;
    private final int dimension;
    private int colorWhite = 0xFFFFFFFF;
    private int colorBlack = 0xFF000000;

    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        this.data = data;
        this.dimension = dimension;
    }

    public void setColorWhite(int color) {
        colorWhite = color;
    }

    public void setColorBlack(int color) {
        colorBlack = color;
    }

    /** A dimension x dimension bitmap of the code, or null when the data can't be encoded. */
    public Bitmap getBitmap() {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, dimension, dimension,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int width = matrix.getWidth(), height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            Log.w("QRGEncoder", "Could not encode", e);
            return null;
        }
    }
}
