/*
 * Decodes PDF417 barcodes from a binary bitmap. It runs the ZXing detector, then decodes each
 * detected symbol from its points, using codeword width bounds estimated from those points. Each
 * decoded symbol becomes a Result that carries the error correction level, any PDF417 metadata and
 * a symbology identifier. The Reader entry points ask the detector for a single symbol and return
 * the first result.
 */
package barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.DecoderResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.pdf417.PDF417ResultMetadata;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;

public final class Pdf417Reader implements Reader {
    private static final Result[] EMPTY_RESULTS = new Result[0];

    /**
     * multiple is passed straight to the detector. Every point set it returns is decoded, and one
     * decode failure throws out of the whole call.
     */
    private static Result[] decodeAll(BinaryBitmap image, Map hints, boolean multiple) throws ChecksumException, FormatException, NotFoundException {
        List results = new ArrayList();
        com.google.zxing.pdf417.detector.PDF417DetectorResult detectorResult = com.google.zxing.pdf417.detector.Detector.detect(image, hints, multiple);
        for (ResultPoint[] points : (List<ResultPoint[]>) detectorResult.getPoints()) {
            // Points 4 to 7 go to the scanning decoder as its four corner arguments, while all
            // eight points feed the width estimates.
            DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(), points[4], points[5], points[6], points[7], getMinWidth(points), getMaxWidth(points));
            Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
            PDF417ResultMetadata pdf417ResultMetadata = (PDF417ResultMetadata) decoderResult.getOther();
            if (pdf417ResultMetadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
            }
            // The identifier is ]L followed by the decoder's modifier, e.g. ]L2 for modifier 2.
            result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]L" + decoderResult.getSymbologyModifier());
            results.add(result);
        }
        // No detected symbols give an empty array, which decode turns into NotFoundException.
        return (Result[]) results.toArray(EMPTY_RESULTS);
    }

    private static int getMaxWidth(ResultPoint[] points) {
        // Takes the largest horizontal distance over four point pairs. Two pairs are scaled by
        // 17/18 with integer division, so a distance of 36 counts as 34 and 40 counts as 37.
        return Math.max(Math.max(getDistance(points[0], points[4]), (getDistance(points[6], points[2]) * 17) / 18), Math.max(getDistance(points[1], points[5]), (getDistance(points[7], points[3]) * 17) / 18));
    }

    private static int getDistance(ResultPoint first, ResultPoint second) {
        // A missing point contributes 0, so it never raises the maximum.
        if (first == null || second == null) {
            return 0;
        }
        // Only x coordinates are compared, and the result is truncated to int, so 12.9 becomes 12.
        return (int) Math.abs(first.getX() - second.getX());
    }

    private static int getMinWidth(ResultPoint[] points) {
        // Takes the smallest distance over the same four pairs, with the same 17/18 scaling as
        // getMaxWidth.
        return Math.min(Math.min(getMinDistance(points[0], points[4]), (getMinDistance(points[6], points[2]) * 17) / 18), Math.min(getMinDistance(points[1], points[5]), (getMinDistance(points[7], points[3]) * 17) / 18));
    }

    private static int getMinDistance(ResultPoint first, ResultPoint second) {
        // Gives Integer.MAX_VALUE for a missing point, the opposite sentinel to getDistance's 0.
        return (first == null || second == null) ? Integer.MAX_VALUE : (int) Math.abs(first.getX() - second.getX());
    }

    @Override
    public Result decode(BinaryBitmap image, Map hints) throws ChecksumException, FormatException, NotFoundException {
        Result[] results = decodeAll(image, hints, false);
        // In single mode only the first result is returned. None at all throws NotFoundException.getNotFoundInstance().
        if (results.length != 0 && results[0] != null) {
            return results[0];
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public void reset() {
    }

    @Override
    public Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
        return decode(image, null);
    }
}
