/*
 * Read-only wrappers for sets and maps that reject a null argument; the set version wraps the
 * result of ListUtils.toSet, while the map version wraps the given map itself.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class UnmodifiableCollectionsKt {
    public static final <T> Set<T> unmodifiableSet2(final Set<? extends T> set) {
        Intrinsics.checkNotNullParameter(set, "set");
        final Set<T> unmodifiableSet = Collections.unmodifiableSet(ListUtils.toSet(set));
        Intrinsics.checkNotNullExpressionValue((Object) unmodifiableSet, "unmodifiableSet(set.toSet())");
        return unmodifiableSet;
    }

    public static final <K, V> Map<K, V> unmodifiableMap2(final Map<K, ? extends V> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        // Collections.unmodifiableMap returns a view, so later changes to the source map show
        // through it.
        final Map<K, V> unmodifiableMap = Collections.unmodifiableMap(map);
        Intrinsics.checkNotNullExpressionValue((Object) unmodifiableMap, "unmodifiableMap(map)");
        return unmodifiableMap;
    }
}
