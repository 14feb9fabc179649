/*
 * Static generic helpers: set and map creation is forwarded to CompactSet and MapFactory, and
 * array copies wrap java.util.Arrays with unchecked casts.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * Syntactic sugar to simplify some constructs involving generics.
 */
public final class CollectionUtils2 {

    public static <E> Set<E> newSetWithCapacity(final int capacity) {
        return CompactSet.create(capacity);
    }

    /**
     * Only dest's runtime class is used, not its contents or length; an end past source.length
     * pads with nulls, and start > end throws.
     */
    public static <T> T[] copyOfRange(final Object[] source, final int start, final int end, final T[] dest) {
        return (T[]) Arrays.copyOfRange(source, start, end, dest.getClass());
    }

    public static <T> T[] copyOf(final T[] source, final int length) {
        final T[] dest = source.length == 0 ? source : Arrays.copyOf(source, 0);
        return Arrays.copyOf(dest, length);
    }

    public static <K, V> Map<K, V> newMap() {
        return MapFactory.newMap();
    }

    public static <K, V> Map<K, V> newMapWithCapacity(final int capacity) {
        return MapFactory.newMapWithCapacity(capacity);
    }
}
