/*
 * Wraps a TypeDescriptor in an Iterable so it can be used in a for-each loop.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ReversedIterableKt {

   public static final Iterable<TypeDescriptor> reversed(final TypeDescriptor $this$reversed) {
      Intrinsics.checkNotNullParameter($this$reversed, "<this>");
      final class ReversedIterable implements Iterable<TypeDescriptor>, EnumCollection {
         @Override
         public Iterator<TypeDescriptor> iterator() {
            // Each call makes a fresh ReverseIterator starting from the full count, so the
            // Iterable can be walked any number of times.
            return new ReverseIterator($this$reversed);
         }
      }
      return new ReversedIterable();
   }
}
