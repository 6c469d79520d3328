/*
 * Encodes a string as a PDF417 barcode in a BitMatrix. encode reads hints into the ZXing PDF417
 * encoder and local settings. encodeMatrix builds the symbol, picks the orientation that matches
 * the requested size and chooses the largest whole scale that fits. toBitMatrix then copies the
 * module grid into a matrix with a blank margin on every side. Defaults are a 30-pixel margin,
 * error correction level 2 and no automatic ECI.
 */
package barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import java.util.Objects;

import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.PDF417;

public final class Pdf417Writer implements Writer {
    private static BitMatrix toBitMatrix(byte[][] originalScale, int margin) {
        byte[] originalRow;
        // Width and height are the grid size plus the margin on both sides, and clear() starts
        // every pixel unset.
        BitMatrix matrix = new BitMatrix(originalScale[0].length + (margin * 2), originalScale.length + (margin * 2));
        matrix.clear();
        // Rows are written bottom up, so the grid is flipped vertically. For example, with 2 rows
        // and margin 30 the height is 62, row 0 lands at y 61 and row 1 at y 60.
        int yOutput = matrix.getHeight() - margin - 1;
        int originalScaleHeight = 0;
        while (originalScaleHeight < originalScale.length) {
            originalRow = originalScale[originalScaleHeight];
            for (int originalScaleWidth = 0; originalScaleWidth < originalScale[0].length; originalScaleWidth++) {
                // Only cells equal to 1 set a pixel; any other value stays blank.
                if (originalRow[originalScaleWidth] == 1) {
                    matrix.set(originalScaleWidth + margin, yOutput);
                }
            }
            yOutput--;
            originalScaleHeight++;
        }
        return matrix;
    }

    private static BitMatrix encodeMatrix(PDF417 encoder, String msg, int errorCorrectionLevel, int width, int height, int margin, boolean autoECI) throws WriterException {
        encoder.generateBarcodeLogic(msg, errorCorrectionLevel, autoECI);
        // Scaled 1 across and 4 down, so each symbol row is four pixels tall.
        byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        boolean rotated = false;
        // Rotates when the requested shape and the symbol's shape disagree. For example, width 100
        // and height 300 with 20 columns and 8 rows: 300 > 100 is true, 20 < 8 is false, so the
        // grid is rotated.
        if ((height > width) != (originalScale[0].length < originalScale.length)) {
            originalScale = rotate(originalScale);
            rotated = true;
        }
        // The scale is the smaller of the two whole-number ratios: width 400 over 100 columns
        // gives 4, height 200 over 80 rows gives 2, so the scale is 2.
        int scaleX = width / originalScale[0].length;
        int scaleY = height / originalScale.length;
        if (scaleX > scaleY) {
            scaleX = scaleY;
        }
        // Only a scale above 1 re-renders the symbol, at that scale across and four times it down,
        // rotated again if the base grid was. Otherwise the 1x4 grid is used as it is, even when
        // it exceeds the requested size.
        if (scaleX > 1) {
            byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scaleX, 4 * scaleX);
            if (rotated) {
                scaledMatrix = rotate(scaledMatrix);
            }
            return toBitMatrix(scaledMatrix, margin);
        }
        return toBitMatrix(originalScale, margin);
    }

    private static byte[][] rotate(byte[][] input) {
        // Rows and columns swap: input row y becomes output column rows-1-y, so the top row ends
        // up as the rightmost column, a clockwise quarter turn.
        byte[][] output = new byte[input[0].length][input.length];
        for (int y = 0; y < input.length; y++) {
            int offset = (input.length - y) - 1;
            for (int x = 0; x < input[0].length; x++) {
                output[x][offset] = input[y][x];
            }
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException {
        // Any format other than PDF_417 is rejected before hints are read.
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }
        PDF417 encoder = new PDF417();
        boolean autoECI = false;
        int margin = 30;
        int errorCorrectionLevel = 2;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                // Hint values are read through toString(), so both typed values and their string
                // forms are accepted.
                encoder.setCompact(Boolean.parseBoolean(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                // Compaction.valueOf throws IllegalArgumentException for a name that is not one of
                // its constants.
                encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                // The dimensions hint is not handled here and fails right away.
                Objects.requireNonNull(hints.get(EncodeHintType.PDF417_DIMENSIONS));
                throw null;
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // Integer.parseInt throws NumberFormatException on a non-numeric margin or error
                // correction value.
                margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
            }
            // Auto ECI is on only when the hint is present and parses as true.
            if (hints.containsKey(EncodeHintType.PDF417_AUTO_ECI) && Boolean.parseBoolean(hints.get(EncodeHintType.PDF417_AUTO_ECI).toString())) {
                autoECI = true;
            }
        }
        return encodeMatrix(encoder, contents, errorCorrectionLevel, width, height, margin, autoECI);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }
}
