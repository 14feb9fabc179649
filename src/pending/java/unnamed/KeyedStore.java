package unnamed;

import java.util.Map;

public interface KeyedStore<K, V> extends Map<K, V>, IteratorMarker {
	/**
	 * Adds lookup on top of the full Map contract.
	 */
	V lookup(K k);
}
