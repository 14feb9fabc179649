/*
 * Subtype of Multimap that declares no members of its own.
 */
package unnamed;

public interface KeyValueMultimap<K, V> extends Multimap<K, V> {
}
