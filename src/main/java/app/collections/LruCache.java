package app.collections;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Map kept in access order, so iteration starts with the least recently used entry.
 */
public final class LruCache {
    /**
     * In access order, get moves an entry to the end, so calling get while iterating getEntries
     * throws ConcurrentModificationException. Nothing evicts entries automatically; removal is up
     * to callers.
     */
    private final LinkedHashMap map;

    public LruCache(int initialCapacity, float loadFactor) {
        map = new LinkedHashMap(initialCapacity, loadFactor, true);
    }

    public final Object get(Object key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return map.get(key);
    }

    /**
     * Returns a live view of the map, not a copy.
     */
    public final Set getEntries() {
        Set entries = map.entrySet();
        Intrinsics.checkNotNullExpressionValue(entries, "map.entries");
        return entries;
    }

    public final boolean isEmpty() {
        return map.isEmpty();
    }


    /**
     * Adds the specified [key]/[value] pair to the map.
     */
    public final Object put(Object key, Object value) {
        // Null keys and null values are both rejected.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        return map.put(key, value);
    }

    /**
     * Removes the specified [key] and its corresponding value from this map.
     */
    public final Object remove(Object key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return map.remove(key);
    }
}
