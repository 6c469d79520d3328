package barcode.pdf417;

import a4.a_2;
import a4.c_2;
import a4.d_2;
import a4.h_2;
import a4.m_2;
import a4.o_2;
import a4.q_2;
import a4.r_2;
import a4.s_2;

import h4.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import v4.j_2;

public final class Pdf417Reader implements o_2 {
    private static final q_2[] EMPTY_RESULTS = new q_2[0];

    /**
     * Builds one result per detected symbol. An empty detector list gives an empty array, not
     * null.
     */
    private static q_2[] decodeAll(c_2 image, Map hints, boolean multiple) throws d_2, h_2, m_2 {
        List results = new ArrayList();
        x4.b_2 detectorResult = x4.a_2.c(image, hints, multiple);
        for (s_2[] points : (List<s_2[]>) detectorResult.b()) {
            // Only corners 4 to 7 go to the decoder; the width bounds come from all eight.
            e_2 decoderResult = j_2.i(detectorResult.a(), points[4], points[5], points[6], points[7], getMinWidth(points), getMaxWidth(points));
            q_2 result = new q_2(decoderResult.i(), decoderResult.e(), points, a_2.PDF_417);
            result.h(r_2.ERROR_CORRECTION_LEVEL, decoderResult.b());
            Pdf417ResultMetadata pdf417ResultMetadata = (Pdf417ResultMetadata) decoderResult.d();
            if (pdf417ResultMetadata != null) {
                result.h(r_2.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
            }
            // The symbology identifier is "]L" followed by the decoder's value, e.g. "]L2".
            result.h(r_2.SYMBOLOGY_IDENTIFIER, "]L" + decoderResult.h());
            results.add(result);
        }
        return (q_2[]) results.toArray(EMPTY_RESULTS);
    }

    /**
     * Pairs 6/2 and 7/3 are scaled by 17/18 with integer division: a distance of 180 gives 170,
     * and 100 gives 94.
     */
    private static int getMaxWidth(s_2[] points) {
        return Math.max(Math.max(getDistance(points[0], points[4]), (getDistance(points[6], points[2]) * 17) / 18), Math.max(getDistance(points[1], points[5]), (getDistance(points[7], points[3]) * 17) / 18));
    }

    /**
     * A missing point gives 0, so it never raises the maximum.
     */
    private static int getDistance(s_2 first, s_2 second) {
        if (first == null || second == null) {
            return 0;
        }
        return (int) Math.abs(first.c() - second.c());
    }

    private static int getMinWidth(s_2[] points) {
        return Math.min(Math.min(getMinDistance(points[0], points[4]), (getMinDistance(points[6], points[2]) * 17) / 18), Math.min(getMinDistance(points[1], points[5]), (getMinDistance(points[7], points[3]) * 17) / 18));
    }

    /**
     * A missing point gives Integer.MAX_VALUE here, the opposite choice from getDistance.
     */
    private static int getMinDistance(s_2 first, s_2 second) {
        return (first == null || second == null) ? Integer.MAX_VALUE : (int) Math.abs(first.c() - second.c());
    }

    @Override
    public q_2 a(c_2 image, Map hints) throws d_2, h_2, m_2 {
        q_2[] results = decodeAll(image, hints, false);
        // In single mode only the first result is returned. None at all throws m_2.a().
        if (results.length != 0 && results[0] != null) {
            return results[0];
        }
        throw m_2.a();
    }

    @Override
    public void reset() {
    }

    @Override
    public q_2 b(c_2 image) throws d_2, h_2, m_2 {
        return a(image, null);
    }
}
