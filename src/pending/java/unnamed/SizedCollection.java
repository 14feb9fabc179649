/*
 * Collection base with a final size() that delegates to computeSize, which subclasses provide.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class SizedCollection<E> extends AbstractCollection<E> implements Collection<E>, BaseMarker2 {
    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();
}
