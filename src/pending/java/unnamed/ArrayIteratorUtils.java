package unnamed;

import java.util.Iterator;

public final class ArrayIteratorUtils {
    /**
     * A null array fails here at once, not later during iteration.
     */
    public static final <T> Iterator<T> iteratorOf(T[] array) {
        Preconditions2.checkNotNull(array, "array");
        return new ArrayIterator<>(array);
    }
}
