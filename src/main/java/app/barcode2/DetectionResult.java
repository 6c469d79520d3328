package app.barcode2;

import com.google.zxing.common.BitMatrix;

import java.util.List;

/**
 * Pairs the matrix that was searched with the list of ResultPoint arrays found in it; the list may be
 * empty.
 */
public final class DetectionResult {
    private final BitMatrix bits;
    private final List points;

    public DetectionResult(BitMatrix bitMatrix, List list) {
        this.bits = bitMatrix;
        this.points = list;
    }

    public BitMatrix getBits() {
        return this.bits;
    }

    public List getPoints() {
        return this.points;
    }
}
