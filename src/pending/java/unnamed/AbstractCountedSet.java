/*
 * A base set whose size comes from the count method that each subclass must supply.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractCountedSet<E> extends AbstractSet<E> implements Set<E>, BaseMarker2 {
    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
