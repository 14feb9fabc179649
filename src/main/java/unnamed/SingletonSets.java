/*
 * Builds an immutable one-element set from a single item via SetUtils.
 */
package unnamed;

import java.util.Set;

public final class SingletonSets {
    public static Set of(Object item) {
        return SetUtils.immutableSetOf(new Object[]{item});
    }
}
