/*
 * Map lookup that throws NoSuchElementException for a missing key instead of returning null.
 */
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public class MapUtilsKt {
    public static final <K, V > V getOrThrow(Map<K, ? extends V> $this$getOrThrow, K k) {
        Intrinsics.checkNotNull($this$getOrThrow, "<this>");
        // KeyedStore maps use their own lookup, so what happens on a missing key is decided there.
        if ($this$getOrThrow instanceof KeyedStore) {
            return (V) ((KeyedStore) $this$getOrThrow).lookup(k);
        }
        V v = $this$getOrThrow.get(k);
        // containsKey separates a stored null from an absent key: with {a=null}, key a returns
        // null and key b throws.
        if (v == null && !$this$getOrThrow.containsKey(k)) {
            throw new NoSuchElementException("Key " + ((Object) k) + " is missing in the map.");
        }
        return v;
    }
}
