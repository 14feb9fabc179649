/*
 * Marker subtype of Multimap that adds no methods of its own.
 */
package unnamed;

public interface KeyedCollection<K, V> extends Multimap<K, V> {
}
