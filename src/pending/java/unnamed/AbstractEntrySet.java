/*
 * Base for a set of map entries that narrows contains and remove from Object to Map.Entry.
 * Anything that is not an entry returns false without reaching the subclass, and entries are
 * passed to the abstract containsEntry and removeEntry.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractEntrySet<E extends Map.Entry<? extends K, ? extends V>, K, V> extends AbstractCountedSet<E> {
    public abstract boolean containsEntry(Map.Entry<? extends K, ? extends V> entry);

    public abstract boolean removeEntry(Map.Entry<?, ?> entry);

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        return containsElement((E) (Map.Entry) obj);
    }

    public final boolean containsElement(E element) {
        Intrinsics.checkNotNull(element, "element");
        return containsEntry(element);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        return removeEntry((Map.Entry) obj);
    }
}
