/*
 * Wraps a ValueSource in a CachedValueSource built from a mapper and an equality function. A
 * source that already fits is returned unwrapped. The one-argument form uses the shared identity
 * mapper and Intrinsics.areEqual, a null-safe equals.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class CachedFunctions {
    /**
     * Kept as single shared instances because the check in the three-argument asCached compares
     * functions by reference.
     */
    public static final Function1<Object, Object> identityMapper = (v) -> identity(v);
    public static final Function2<Object, Object, Boolean> equalsComparator  = (a, b) -> equalsValues(a, b);

    public static final <T> ValueSource<T> asCached(ValueSource<? extends T> $this$asCached) {
        // A DistinctValueSource is returned as it is, with no wrapping.
        if ($this$asCached instanceof DistinctValueSource) {
            return (ValueSource<T>) $this$asCached;
        }
        return asCached($this$asCached, identityMapper, equalsComparator);
    }

    public static final Object identity(Object v) {
        return v;
    }

    public static final <T> ValueSource<T> asCached(ValueSource<? extends T> $this$asCached, Function1<? super T, ? extends Object> mapper, Function2<Object, Object, Boolean> equalsFunction) {
        if ($this$asCached instanceof CachedValueSource) {
            CachedValueSource cached = (CachedValueSource) $this$asCached;
            // Reference comparison: the source is reused only when it holds these exact function
            // objects. A new lambda that behaves the same still gets wrapped again.
            if (cached.mapper == mapper && cached.equalsFunction == equalsFunction) {
                return (ValueSource<T>) $this$asCached;
            }
        }
        return new CachedValueSource<>($this$asCached, mapper, equalsFunction);
    }

    public static final boolean equalsValues(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
