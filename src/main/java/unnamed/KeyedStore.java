/*
 * Map type that adds one lookup method taking a key and returning a value.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface KeyedStore<K, V> extends Map<K, V>, KMappedMarker {
	V lookup(K k);
}
