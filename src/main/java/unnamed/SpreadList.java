/*
 * Gathers values into one ArrayList, one at a time through add or flattened through spread, and
 * exposes its size and an array copy. spread accepts object arrays, collections, other iterables
 * and iterators, and appends their elements in iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class SpreadList {
    public final ArrayList<Object> items;

    public SpreadList(int initialCapacity) {
        this.items = new ArrayList<>(initialCapacity);
    }

    public Object[] toArray(Object[] array) {
        return this.items.toArray(array);
    }

    public void add(Object value) {
        this.items.add(value);
    }

    public void spread(Object value) {
        // A null value adds nothing.
        if (value != null) {
            if (value instanceof Object[]) {
                Object[] array = (Object[]) value;
                // An empty array also adds nothing. A non-empty array grows the capacity once
                // before all its elements are copied.
                if (array.length > 0) {
                    this.items.ensureCapacity(this.items.size() + array.length);
                    Collections.addAll(this.items, array);
                    return;
                }
                return;
            }
            if (value instanceof Collection) {
                this.items.addAll((Collection) value);
            } else if (value instanceof Iterable) {
                for (Object element : (Iterable) value) {
                    this.items.add(element);
                }
            } else {
                // Anything else throws UnsupportedOperationException. This includes primitive
                // arrays such as int[], which are not Object[].
                if (!(value instanceof Iterator)) {
                    throw new UnsupportedOperationException("Don't know how to spread " + value.getClass());
                }
                // The loop consumes the iterator, so it has no elements left afterward.
                Iterator iterator = (Iterator) value;
                while (iterator.hasNext()) {
                    this.items.add(iterator.next());
                }
            }
        }
    }

    public int size() {
        return this.items.size();
    }
}
