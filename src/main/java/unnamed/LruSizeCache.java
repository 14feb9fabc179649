package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A least-recently-used cache bounded by the total size of its items.
 *
 * @param <Y> The type of the values that will pushed into the cache.
 * @param <P> The type of the keys used to retrieve values from the cache.
 */
public class LruSizeCache<P, Y> {
    /**
     * The true flag orders entries by access, so iteration starts at the least recently used
     * entry, which trimToSize evicts first.
     */
    public final Map<P, Entry<Y>> cache = new LinkedHashMap<>(100, 0.75f, true);
    public final long initialMaxSize;
    public long maxSize;
    public long currentSize;

    public LruSizeCache(long size) {
        this.initialMaxSize = size;
        this.maxSize = size;
    }

    /**
     * Every item counts as 1 unless overridden, so maxSize is then an item count.
     */
    public int sizeOf(Y item) {
        return 1;
    }

    /**
     * A method called when an object is evicted or replaced, or is too large to be cached.
     *
     * <p>The default implementation does nothing.
     *
     * @param key  The key from which the object was evicted.
     * @param item The evicted object.
     */
    public void onItemEvicted(P key, Y item) {
        // optional override
    }

    /**
     * Returns the current maximum size in units of the cache.
     */
    public synchronized long getMaxSize() {
        return maxSize;
    }

    /**
     * Returns the entry for the given key or null if no such entry exists.
     *
     * @param key The key.
     */
    public synchronized Y get(P key) {
        final Entry<Y> entry = cache.get(key);
        return entry != null ? entry.value : null;
    }

    /**
     * Adds the given key, value pair to the cache and returns the previous value for the given key
     * if it exists, and null otherwise.
     *
     * @param key   The key.
     * @param value The new value for the key.
     */
    public synchronized Y put(P key, Y value) {
        final int valueSize = sizeOf(value);
        final long itemSize = valueSize;
        // An item at least as large as maxSize is never stored. It is reported as evicted, any
        // previous value for the key stays, and null is returned.
        if (itemSize >= maxSize) {
            onItemEvicted(key, value);
            return null;
        }

        // A null value adds no size.
        if (value != null) {
            currentSize += itemSize;
        }
        Entry<Y> old = cache.put(key, value == null ? null : new Entry<>(value, valueSize));
        // The replaced entry's size is always subtracted. The listener hears only of an unequal
        // replacement, so putting an equal value is silent.
        if (old != null) {
            currentSize -= old.size;
            if (!old.value.equals(value)) {
                onItemEvicted(key, old.value);
            }
        }
        trimToMaxSize();
        return old != null ? old.value : null;
    }

    /**
     * Removes the value for the given key and returns it if it exists, or null otherwise.
     *
     * @param key The key the value is stored under.
     */
    public synchronized Y remove(P key) {
        // Removal does not call onItemEvicted.
        final Entry<Y> value = cache.remove(key);
        if (value == null) {
            return null;
        }
        currentSize -= value.size;
        return value.value;
    }

    public final void trimToMaxSize() {
        trimToSize(maxSize);
    }

    /**
     * Removes all items until the size is less than or equal to the given size.
     *
     * @param size The new maximum size of this cache in units returned by
     *             {@link #sizeOf(Object)}.
     */
    public synchronized void trimToSize(long size) {
        // With maxSize 3 and unit sizes, putting a fourth item evicts the least recently used one,
        // leaving currentSize at 3.
        while (currentSize > size) {
            final Iterator<Map.Entry<P, Entry<Y>>> iterator = cache.entrySet().iterator();
            final Map.Entry<P, Entry<Y>> last = iterator.next();
            final Entry<Y> toRemove = last.getValue();
            currentSize -= toRemove.size;
            final P key = last.getKey();
            iterator.remove();
            onItemEvicted(key, toRemove.value);
        }
    }

    /**
     * Clears all items in the cache.
     */
    public void evictAll() {
        // Trimming to 0 evicts every entry and reports each one to onItemEvicted.
        trimToSize(0);
    }

    public static final class Entry<Y> {
        public final Y value;
        public final int size;

        public Entry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
