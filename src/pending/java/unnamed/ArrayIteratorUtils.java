/*
 * Wraps a non-null array in an ArrayIterator; a null array fails the check before any iterator is
 * built.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayIteratorUtils {
    public static final <T> Iterator<T> iteratorOf(T[] array) {
        Intrinsics.checkNotNull(array, "array");
        return new ArrayIterator<>(array);
    }
}
