/*
 * Supplies an Iterator over elements of type T and declares no other member.
 */
package unnamed;

import java.util.Iterator;

public interface ObjectIterable<T> {
    Iterator<T> iterator();
}
