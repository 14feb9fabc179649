/*
 * Map that caches its hash code; every mutating override here resets the cache, so hashCode
 * recomputes only after a change.
 */
package unnamed;

public final class CachedHashMap<K, V> extends ArrayMap2<K, V> {

    // Cached hash code; 0 means it has to be computed again after a change
    public int cachedHash;

    @Override
    public void putAll(MapSource<? extends K, ? extends V> from) {
        cachedHash = 0;
        super.putAll(from);
    }

    @Override
    public void clear() {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // A map whose real hash is 0 is recomputed on every call, since 0 also marks the cache as
        // empty.
        if (cachedHash == 0) {
            cachedHash = super.hashCode();
        }
        return cachedHash;
    }

    @Override
    public V put(K key, V value) {
        cachedHash = 0;
        return super.put(key, value);
    }

    @Override
    public V setAt(int index, V element) {
        cachedHash = 0;
        return super.setAt(index, element);
    }

    @Override
    public V removeAt(int index) {
        cachedHash = 0;
        return super.removeAt(index);
    }
}
