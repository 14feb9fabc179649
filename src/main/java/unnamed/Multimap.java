/*
 * Declares a map-like collection in which one key can hold several values, with views of its keys,
 * values, entries and a key-to-collection map.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface Multimap<K, V> {
  Map<K, Collection<V>> asMap();

  void clear();

  boolean containsEntry(Object key, Object value);

  Collection<Map.Entry<K, V>> entries();

  Collection<V> get(K key);

  boolean put(K key, V value);

  boolean remove(Object key, Object value);

  Collection<V> removeAll(Object key);

  int size();

  Collection<V> values();

  Set<K> keySet();
}
