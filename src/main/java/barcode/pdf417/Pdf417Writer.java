package barcode.pdf417;

import a4.a_2;
import a4.g_2;
import a4.u_2;

import androidx.appcompat.app.w_2;

import h4.b_2;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Map;

import y4.c_2;
import y4.d_2;

public final class Pdf417Writer implements u_2 {
    /**
     * Pads by margin on every side and writes rows bottom-up. With 10 rows and margin 30, the
     * matrix is 70 rows high and input row 0 lands lowest.
     */
    private static b_2 toBitMatrix(byte[][] originalScale, int margin) {
        byte[] originalRow;
        b_2 matrix = new b_2(originalScale[0].length + (margin * 2), originalScale.length + (margin * 2));
        matrix.d();
        int yOutput = matrix.q() - margin - 1;
        int originalScaleHeight = 0;
        while (originalScaleHeight < originalScale.length) {
            originalRow = originalScale[originalScaleHeight];
            for (int originalScaleWidth = 0; originalScaleWidth < originalScale[0].length; originalScaleWidth++) {
                if (originalRow[originalScaleWidth] == 1) {
                    matrix.x(originalScaleWidth + margin, yOutput);
                }
            }
            yOutput--;
            originalScaleHeight++;
        }
        return matrix;
    }

    private static b_2 encodeMatrix(d_2 encoder, String msg, int errorCorrectionLevel, int width, int height, int margin, boolean autoECI) {
        encoder.e(msg, errorCorrectionLevel, autoECI);
        // The bar height is always four times the module width; the scaled call below keeps that
        // 1:4 ratio.
        byte[][] originalScale = encoder.f().b(1, 4);
        boolean rotated = false;
        // Rotates when a taller-than-wide target and a taller-than-wide symbol disagree.
        if ((height > width) != (originalScale[0].length < originalScale.length)) {
            originalScale = rotate(originalScale);
            rotated = true;
        }
        // Uses one whole-number scale, the smaller fit. A 100x30 symbol in a 400x200 area gives
        // min(4, 6) = 4.
        int scaleX = width / originalScale[0].length;
        int scaleY = height / originalScale.length;
        if (scaleX > scaleY) {
            scaleX = scaleY;
        }
        // At scale 1 or less, the unscaled matrix is used, so output can stay smaller than the
        // requested size.
        if (scaleX > 1) {
            byte[][] scaledMatrix = encoder.f().b(scaleX, 4 * scaleX);
            byte[][] scaledMatrix2 = scaledMatrix;
            // The encoder always renders unrotated, so the rotation is applied again to the scaled
            // copy.
            if (rotated) {
                scaledMatrix2 = rotate(scaledMatrix2);
            }
            return toBitMatrix(scaledMatrix2, margin);
        }
        return toBitMatrix(originalScale, margin);
    }

    /**
     * Quarter turn: input[y][x] moves to output[x][rows-1-y]. A 2x3 input becomes 3x2, and row 0
     * fills the last column.
     */
    private static byte[][] rotate(byte[][] input) {
        byte[][] output = (byte[][]) Array.newInstance(byte.class, input[0].length, input.length);
        for (int y = 0; y < input.length; y++) {
            int offset = (input.length - y) - 1;
            for (int x = 0; x < input[0].length; x++) {
                output[x][offset] = input[y][x];
            }
        }
        return output;
    }

    @Override
    public b_2 a(String contents, a_2 format, int width, int height, Map hints) {
        if (format != a_2.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }
        d_2 encoder = new d_2();
        boolean autoECI = false;
        // Defaults apply when the matching hint is missing: margin 30, error correction level 2,
        // no automatic ECI.
        int margin = 30;
        int errorCorrectionLevel = 2;
        if (hints != null) {
            if (hints.containsKey(g_2.PDF417_COMPACT)) {
                // Hint values are read through toString(), so both typed and string values parse.
                // Text that does not parse throws.
                encoder.h(Boolean.parseBoolean(hints.get(g_2.PDF417_COMPACT).toString()));
            }
            if (hints.containsKey(g_2.PDF417_COMPACTION)) {
                encoder.i(c_2.valueOf(hints.get(g_2.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(g_2.PDF417_DIMENSIONS)) {
                // The dimensions hint is not handled here and fails right away.
                w_2.a(hints.get(g_2.PDF417_DIMENSIONS));
                throw null;
            }
            if (hints.containsKey(g_2.MARGIN)) {
                margin = Integer.parseInt(hints.get(g_2.MARGIN).toString());
            }
            if (hints.containsKey(g_2.ERROR_CORRECTION)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(g_2.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(g_2.CHARACTER_SET)) {
                // Charset.forName throws for an unknown charset name.
                encoder.j(Charset.forName(hints.get(g_2.CHARACTER_SET).toString()));
            }
            if (hints.containsKey(g_2.PDF417_AUTO_ECI) && Boolean.parseBoolean(hints.get(g_2.PDF417_AUTO_ECI).toString())) {
                autoECI = true;
            }
        }
        return encodeMatrix(encoder, contents, errorCorrectionLevel, width, height, margin, autoECI);
    }
}
