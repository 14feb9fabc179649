/*
 * Builds an unmodifiable set from an array, throwing NullPointerException for a null element and
 * IllegalArgumentException for an element equal to an earlier one; an empty array gives an empty
 * set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class SetUtils {
    public static Set immutableSetOf(Object[] elements) {
        HashSet set = new HashSet(elements.length);
        for (Object obj : elements) {
            Objects.requireNonNull(obj);
            if (!set.add(obj)) {
                throw new IllegalArgumentException("duplicate element: " + obj);
            }
        }
        return Collections.unmodifiableSet(set);
    }
}
