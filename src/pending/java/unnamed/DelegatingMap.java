/*
 * Map that forwards every Map operation to whatever delegate() returns at the moment of the call.
 * Three helpers compute content equality, entry lookup and entry-set hashing from this map's own
 * methods through Guava.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class DelegatingMap<K, V> extends ValueWrapper implements Map<K, V> {

    public abstract Map<K, V> delegate();

    @Override
    public int size() {
        return this.delegate().size();
    }

    @Override
    public boolean isEmpty() {
        return this.delegate().isEmpty();
    }

    @Override
    public boolean containsKey(Object object) {
        return this.delegate().containsKey(object);
    }

    @Override
    public boolean containsValue(Object object) {
        return this.delegate().containsValue(object);
    }

    @Override
    public V get(Object object) {
        return this.delegate().get(object);
    }

    @Override
    public V put(K key, V value) {
        return this.delegate().put(key, value);
    }

    @Override
    public V remove(Object object) {
        return this.delegate().remove(object);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        this.delegate().putAll(map);
    }

    @Override
    public void clear() {
        this.delegate().clear();
    }

    /**
     * These views belong to the delegate, so writes through them bypass any put or remove override
     * here.
     */
    @Override
    public Set<K> keySet() {
        return this.delegate().keySet();
    }

    @Override
    public Collection<V> values() {
        return this.delegate().values();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return this.delegate().entrySet();
    }

    @Override
    public boolean equals(Object object) {
        // The identity check short-circuits; otherwise the delegate decides equality against the
        // other object.
        return object == this || this.delegate().equals(object);
    }

    @Override
    public int hashCode() {
        return this.delegate().hashCode();
    }

    /**
     * Unlike equals, this compares through this map's overridable methods rather than the delegate
     * directly.
     */
    public boolean equalsMapContents(Object object) {
        return Maps.equalsImpl(this, object);
    }

    public boolean containsMapEntry(Object object) {
        return Maps.strictfp__3(this, object);
    }

    /**
     * Hashes over this.entrySet(), so an overridden entrySet changes the result.
     */
    public int entrySetHashCode() {
        return com.google.common.collect.Sets.hashCodeImpl(this.entrySet());
    }
}
