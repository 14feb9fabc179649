/*
 * Static helpers that build sets from varargs and shrink read-only sets by size; the hash-based
 * builders size the new set from the element count before copying.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public class SetsKt extends SetBuilders {
    public static <T> HashSet<T> hashSetOf(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // mapCapacity picks an initial capacity for elements.length entries; duplicate elements
        // collapse in the set.
        return ArraysKt.toCollection(elements, new HashSet<>(MapsKt.mapCapacity(elements.length)));
    }

    public static <T> Set<T> emptySet() {
        return EmptySet.INSTANCE;
    }

    public static <T> Set<T> linkedSetOf(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return ArraysKt.toCollection(elements, new LinkedHashSet<>(MapsKt.mapCapacity(elements.length)));
    }

    /**
     * Size 0 returns the shared empty set, size 1 a singleton of the sole element, and larger sets
     * come back as the same object.
     */
    public static final <T> Set<T> optimizeReadOnlySet(Set<? extends T> set) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        int size = set.size();
        if (size == 0) {
            return (Set<T>) emptySet();
        }
        if (size != 1) {
            return (Set<T>) set;
        }
        return SetBuilders.singletonSet(set.iterator().next());
    }

    public static <T> Set<T> setOf(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return ArraysKt.toSet(elements);
    }
}
