/*
 * Copies any collection into a new ArrayList through an unchecked cast; the elements aren't
 * type-checked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionUtils {
   public static final <T> ArrayList<T> toArrayList(Collection<?> collection) {
      return new ArrayList<>((Collection<T>) collection);
   }
}
