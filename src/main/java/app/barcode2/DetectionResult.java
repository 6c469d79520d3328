package app.barcode2;

import h4.b_2;

import java.util.List;

/**
 * Pairs the matrix that was searched with the list of s_2 arrays found in it; the list may be
 * empty.
 */
public final class DetectionResult {
    private final b_2 bits;
    private final List points;

    public DetectionResult(b_2 bitMatrix, List list) {
        this.bits = bitMatrix;
        this.points = list;
    }

    public b_2 getBits() {
        return this.bits;
    }

    public List getPoints() {
        return this.points;
    }
}
