/*
 * Round-trip test: Pdf417Writer encodes text into a BitMatrix, which is painted as ARGB pixels,
 * binarised with HybridBinarizer and decoded by Pdf417Reader; the text and the format must both
 * come back unchanged.
 */
package barcode.pdf417;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;

/** The PDF417 copy: a code that Pdf417Writer wrote reads back through Pdf417Reader. */
public class Pdf417ReaderTest {

    @Test
    public void writtenCodeReadsBack() throws Exception {
        BitMatrix bits = new Pdf417Writer().encode("Hello PDF417 12345", BarcodeFormat.PDF_417, 400, 200);
        int[] pixels = new int[bits.getWidth() * bits.getHeight()];
        for (int y = 0; y < bits.getHeight(); y++) {
            for (int x = 0; x < bits.getWidth(); x++) {
                // Pixels are stored row by row; set modules become opaque black, unset ones opaque
                // white.
                pixels[y * bits.getWidth() + x] = bits.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bits.getWidth(), bits.getHeight(), pixels)));

        Result result = new Pdf417Reader().decode(image);

        assertEquals("Hello PDF417 12345", result.getText());
        assertEquals(BarcodeFormat.PDF_417, result.getBarcodeFormat());
    }
}
