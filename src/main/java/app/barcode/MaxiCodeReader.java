/*
 * Reads a MaxiCode symbol from an image that holds only the symbol, unrotated and filling its
 * black bounding box. decode binarizes the image and samples a fixed 30 by 33 module grid from the
 * box of black pixels. It passes that grid to the ZXing MaxiCode decoder and wraps the text, raw
 * bytes and error-correction level in a Result.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import java.util.Map;

import com.google.zxing.maxicode.decoder.Decoder;

public final class MaxiCodeReader implements Reader {

    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    private static final int MATRIX_WIDTH = 30;
    private static final int MATRIX_HEIGHT = 33;

    private final Decoder decoder = new Decoder();

    /**
     * Throws NotFoundException when the image has no black pixel, because the bounding box is then
     * null.
     */
    private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {

        int[] enclosingRectangle = image.getEnclosingRectangle();
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        // Now just read off the bits
        BitMatrix bits = new BitMatrix(MATRIX_WIDTH, MATRIX_HEIGHT);
        for (int y = 0; y < MATRIX_HEIGHT; y++) {
            // Samples the vertical centre of module row y. With height 330, row 0 reads pixel row
            // top + 165/33 = top + 5 and row 1 reads top + 495/33 = top + 15; the min keeps the
            // index inside the box.
            int iy = top + Math.min((y * height + height / 2) / MATRIX_HEIGHT, height - 1);
            // With width 300, even rows read x*10 + 5 and odd rows x*10 + 10 from left. On an odd
            // row, x = 29 gives 9000/30 = 300, which the cap turns into 299.
            for (int x = 0; x < MATRIX_WIDTH; x++) {
                // Odd rows are shifted by half a module; cap the index so it
                // cannot walk off the right edge of the image.
                int ix = left + Math.min((x * width + width / 2 + (y & 0x01) * width / 2) / MATRIX_WIDTH,
                        width - 1);
                if (image.get(ix, iy)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws ChecksumException, FormatException, NotFoundException {
        BitMatrix bits = extractPureBits(image.getBlackMatrix());
        DecoderResult decoderResult = decoder.decode(bits, hints);
        // The point array is empty because the grid comes from the bounding box, not from located
        // patterns.
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), NO_POINTS,
                BarcodeFormat.MAXICODE);

        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        return result;
    }

    @Override
    public Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
        return decode(image, null);
    }

    /**
     * The reader holds no per-image fields, so there is nothing to clear between decode calls.
     */
    @Override
    public void reset() {
        // do nothing
    }
}
