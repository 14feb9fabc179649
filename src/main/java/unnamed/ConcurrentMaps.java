/*
 * Static helper that creates a ConcurrentHashMap with the given initial capacity and returns it as
 * a plain Map.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentMaps {
    public static final <K, V> Map<K, V> newConcurrentMap(int initialCapacity) {
        return new ConcurrentHashMap<>(initialCapacity);
    }
}
