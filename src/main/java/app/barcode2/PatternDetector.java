/*
 * Finds pairs of black-and-white run patterns in a binarized image and returns their corner
 * points. detect() tries each orientation of the black matrix, and findPatterns() walks down the
 * rows calling findRowCandidates(). That method searches for the first pattern, then for the
 * second starting from the first's top-right corner. Each search uses findRowPatterns(), which
 * locates a matching row with findGuardRange(), extends it up and down, and scores run sequences
 * with patternVariance(). Results are eight-slot ResultPoint arrays, with nulls for corners not
 * found.
 */
package app.barcode2;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class PatternDetector {
    /**
     * Places findRowPatterns() output (top start, top end, bottom start, bottom end) in slots 0,
     * 4, 1, 5, so the first pattern's left edge sits in slots 0 and 1 and its right edge in 4 and
     * 5.
     */
    private static final int[] firstIndexMap = {0, 4, 1, 5};
    private static final int[] firstPatternWidths = {8, 1, 1, 1, 1, 1, 1, 3};
    /**
     * The second pattern's left edge goes to slots 6 and 7 and its right edge to 2 and 3, so slots
     * 0 and 3 are the outer corners of a pair.
     */
    private static final int[] secondIndexMap = {6, 2, 7, 3};
    private static final int[] secondPatternWidths = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    /**
     * Writes source[i] into target[indexMap[i]]; null entries are copied as null.
     */
    private static void copyPatterns(ResultPoint[] target, ResultPoint[] source, int[] indexMap) {
        for (int i = 0; i < indexMap.length; i++) {
            target[indexMap[i]] = source[i];
        }
    }

    // Scans row by row; when multiple is set, scanning goes on below each pattern found
    private static List findPatterns(boolean multiple, BitMatrix bitMatrix) {
        // A hit is a candidate array with slot 0 or slot 3 set. After a hit, the next search
        // starts at the found top-right corner, further right along the same rows. After a miss
        // that follows a hit, it restarts at column 0, five rows below the lowest bottom corner
        // recorded. A miss with no hit since the last restart ends the loop.
        ArrayList arrayList = new ArrayList();
        boolean foundInRow = false;
        int row = 0;
        int column = 0;
        while (row < bitMatrix.getHeight()) {
            ResultPoint[] candidates = findRowCandidates(bitMatrix, row, column);
            if (candidates[0] == null && candidates[3] == null) {
                if (!foundInRow) {
                    break;
                }
                foundInRow = false;
                for (Object obj : arrayList) {
                    ResultPoint[] points = (ResultPoint[]) obj;
                    if (points[1] != null) {
                        row = (int) Math.max(row, points[1].getY());
                    }
                    if (points[3] != null) {
                        row = Math.max(row, (int) points[3].getY());
                    }
                }
                row += 5;
                column = 0;
            } else {
                arrayList.add(candidates);
                if (!multiple) {
                    break;
                }
                float y;
                // A null slot 2 means the second search failed, so slot 3 is null as well. The hit
                // then implies slot 0, and therefore slot 4, is set, so this fallback never reads
                // a null.
                if (candidates[2] != null) {
                    column = (int) candidates[2].getX();
                    y = candidates[2].getY();
                } else {
                    column = (int) candidates[4].getX();
                    y = candidates[4].getY();
                }
                row = (int) y;
                foundInRow = true;
            }
        }
        return arrayList;
    }

    /**
     * While nothing is found, up to three retries run on a clone: the second retry calls rotate90(), the
     * others call rotate180(). Returns the last matrix tried, with a list that may be empty.
     */
    public static DetectionResult detect(BinaryBitmap binaryImage, Map map, boolean multiple) throws NotFoundException {
        // Each retry rotates the previous clone, so the orientations tried are 0, 180, 270 and 90
        // degrees, each quarter turn once. Returned points are in the returned matrix's
        // coordinates.
        BitMatrix bitMatrix = binaryImage.getBlackMatrix();
        int i = 0;
        List patterns = findPatterns(multiple, bitMatrix);
        while (patterns.isEmpty() && i < 3) {
            bitMatrix = bitMatrix.clone();
            if (i != 1) {
                bitMatrix.rotate180();
            } else {
                bitMatrix.rotate90();
            }
            patterns = findPatterns(multiple, bitMatrix);
            i++;
        }
        return new DetectionResult(bitMatrix, patterns);
    }

    /**
     * Returns the {start, end} columns of the first run sequence in this row whose variance
     * against pattern is below 0.42, or null. The first run counts cells where get() is true.
     * counters is scratch space and is overwritten.
     */
    private static int[] findGuardRange(BitMatrix bitMatrix, int column, int row, int width, int[] pattern, int[] counters) {
        // On a colour change, the next counter starts. Once all counters are filled and the score
        // is 0.42 or more, the first black/white pair is dropped instead: patternStart advances by
        // their widths and the rest shift left two places, which keeps slot 0 a black run.
        Arrays.fill(counters, 0, counters.length, 0);
        int drift = 0;
        // step back over at most three set pixels before the start column
        while (bitMatrix.get(column, row) && column > 0) {
            int nextDrift = drift + 1;
            if (drift >= 3) {
                break;
            }
            column--;
            drift = nextDrift;
        }
        boolean isWhite = false;
        int length = pattern.length;
        int patternStart = column;
        int counterPosition = 0;
        while (column < width) {
            if (bitMatrix.get(column, row) != isWhite) {
                counters[counterPosition] = counters[counterPosition] + 1;
            } else {
                if (counterPosition == length - 1) {
                    if (patternVariance(counters, pattern) < 0.42f) {
                        return new int[]{patternStart, column};
                    }
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            column++;
        }
        if (counterPosition == length - 1 && patternVariance(counters, pattern) < 0.42f) {
            return new int[]{patternStart, column - 1};
        }
        return null;
    }

    /**
     * Probes every fifth row from startRow until a match appears, then climbs one row at a time
     * while it still matches, giving the top edge. It then follows the pattern downward, accepting
     * a row only if both ends moved under 5 pixels from the last accepted range.
     */
    private static ResultPoint[] findRowPatterns(BitMatrix bitMatrix, int height, int width, int startRow, int startColumn, int[] pattern) {
        ResultPoint[] scanPoints = new ResultPoint[4];
        int[] counters = new int[pattern.length];
        int firstRow;
        boolean found;
        while (true) {
            if (startRow >= height) {
                firstRow = startRow;
                found = false;
                break;
            }
            int[] range = findGuardRange(bitMatrix, startColumn, startRow, width, pattern, counters);
            if (range != null) {
                // walk upwards while the pattern is still found
                while (true) {
                    firstRow = startRow;
                    if (firstRow <= 0) {
                        break;
                    }
                    startRow = firstRow - 1;
                    int[] previousRange = findGuardRange(bitMatrix, startColumn, startRow, width, pattern, counters);
                    if (previousRange == null) {
                        break;
                    }
                    range = previousRange;
                }
                float y = firstRow;
                scanPoints[0] = new ResultPoint(range[0], y);
                scanPoints[1] = new ResultPoint(range[1], y);
                found = true;
                break;
            }
            startRow += 5;
        }
        int stopRow = firstRow + 1;
        if (found) {
            int[] lastRange = {(int) scanPoints[0].getX(), (int) scanPoints[1].getX()};
            int skippedRows = 0;
            for (; stopRow < height; stopRow++) {
                int[] range = findGuardRange(bitMatrix, lastRange[0], stopRow, width, pattern, counters);
                if (range != null && Math.abs(lastRange[0] - range[0]) < 5 && Math.abs(lastRange[1] - range[1]) < 5) {
                    lastRange = range;
                    skippedRows = 0;
                } else {
                    if (skippedRows > 25) {
                        break;
                    }
                    skippedRows++;
                }
            }
            // Backs off to the last accepted row. For example, if the last match is row 40, misses
            // on rows 41 to 66 bring skippedRows to 26, row 67 breaks, and 67 - 27 = 40.
            stopRow -= skippedRows + 1;
            float y = stopRow;
            scanPoints[2] = new ResultPoint(lastRange[0], y);
            scanPoints[3] = new ResultPoint(lastRange[1], y);
        }
        // A span under 10 rows is discarded; when nothing matched, stopRow - firstRow is 1, so the
        // array stays all null.
        if (stopRow - firstRow < 10) {
            Arrays.fill(scanPoints, null);
        }
        return scanPoints;
    }

    /**
     * The second search begins at the first pattern's top-right corner when there is one;
     * otherwise both searches begin at the given row and column.
     */
    private static ResultPoint[] findRowCandidates(BitMatrix bitMatrix, int row, int column) {
        int height = bitMatrix.getHeight();
        int width = bitMatrix.getWidth();
        ResultPoint[] scanPoints = new ResultPoint[8];
        copyPatterns(scanPoints, findRowPatterns(bitMatrix, height, width, row, column, firstPatternWidths), firstIndexMap);
        if (scanPoints[4] != null) {
            column = (int) scanPoints[4].getX();
            row = (int) scanPoints[4].getY();
        }
        copyPatterns(scanPoints, findRowPatterns(bitMatrix, height, width, row, column, secondPatternWidths), secondIndexMap);
        return scanPoints;
    }

    /**
     * unitBarWidth is the total divided by the pattern sum. The result is infinity if the runs are
     * shorter than the pattern sum, or if any run strays over 0.8 units; otherwise it is the
     * summed difference over the total. For example, runs {16,2,2,2,2,2,2,6} score 0, but changing
     * one 2 to 4 gives unit ≈2.12, cap ≈1.69 and difference ≈1.88, so infinity.
     */
    private static float patternVariance(int[] counters, int[] pattern) {
        int length = counters.length;
        int i = 0;
        int total = 0;
        int patternLength = 0;
        for (int j = 0; j < length; j++) {
            total += counters[j];
            patternLength += pattern[j];
        }
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float totalWidth = total;
        float unitBarWidth = totalWidth / patternLength;
        float maxIndividualVariance = 0.8f * unitBarWidth;
        float totalVariance = 0.0f;
        while (i < length) {
            int counter = counters[i];
            float scaledPattern = pattern[i] * unitBarWidth;
            float counterWidth = counter;
            float variance = counterWidth > scaledPattern ? counterWidth - scaledPattern : scaledPattern - counterWidth;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
            i++;
        }
        return totalVariance / totalWidth;
    }
}
