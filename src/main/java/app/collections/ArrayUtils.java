package app.collections;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayUtils {

    public static final Object[] EMPTY_OBJECTS = {};
    public static final int[] EMPTY_INTS = {};
    public static final long[] EMPTY_LONGS = {};

    // *
    // * Searches the specified array for the specified object using the binary
    // * search algorithm. The specified array must be sorted into ascending
    // * order.
    // *
    // * @param array the sorted array to be searched
    // * @param value the int value to be searched for
    // * @return index of the search key, if it is contained in the array;
    // *         otherwise, `(-(insertion point) - 1)`. The
    // *         *insertion point* is defined as the point at which the
    // *         key would be inserted into the array: the index of the first
    // *         element in the array greater than the key, or the array size if
    // *         all elements in the array are less than the specified key. Note
    // *         that this guarantees that the return value will be >= 0 if
    // *         and only if the key is found.
    //*
    public static final int binarySearchInt(int[] array, int size, int value) {
        // Only indices 0..size-1 are searched, and size 0 returns ~0 = -1. With duplicate values,
        // any matching index may be returned.
        Intrinsics.checkNotNullParameter(array, "array");
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            // The unsigned shift keeps mid non-negative even if lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }

        // Example: searching {1, 3, 5} for 4 ends with lo = 2 and returns ~2 = -3.
        return ~lo;
    }

    // *
    // * Searches the specified array for the specified object using the binary
    // * search algorithm. The specified array must be sorted into ascending
    // * order.
    // *
    // * @param array the sorted array to be searched
    // * @param value the long value to be searched for
    // * @return index of the search key, if it is contained in the array;
    // *         otherwise, `(-(insertion point) - 1)`. The
    // *         *insertion point* is defined as the point at which the
    // *         key would be inserted into the array: the index of the first
    // *         element in the array greater than the key, or the array size if
    // *         all elements in the array are less than the specified key. Note
    // *         that this guarantees that the return value will be >= 0 if
    // *         and only if the key is found.
    //*
    public static final int binarySearchLong(long[] array, int size, long value) {
        // Same contract as binarySearchInt, applied to long values.
        Intrinsics.checkNotNullParameter(array, "array");
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }

        return ~lo;
    }

    public static final boolean objectsEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /**
     * Returns the smallest 2^i - 12 (i from 4) that is not below need. Need 20 gives 20, need 21
     * gives 52, and a need of 4 or less gives 4.
     */
    public static final int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            if (need <= ((1 << i) - 12)) {
                return (1 << i) - 12;
            }
        }
        return need;
    }

    public static final int idealIntArraySize(int need) {
        // need * 4 can overflow for very large need. Example: 6 ints become 24 bytes, which rounds
        // to 52, giving 13 ints.
        return idealByteArraySize(need * 4) / 4;
    }

    public static final int idealLongArraySize(int need) {
        // Example: 3 longs become 24 bytes, which rounds to 52, giving 6 longs.
        return idealByteArraySize(need * 8) / 8;
    }
}
