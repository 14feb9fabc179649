/*
 * Walks the indexes of a TypeDescriptor, giving the result of withIndex for each one, and does not
 * support removal.
 */
package unnamed;

import java.util.Iterator;

public final class ReverseIterator implements Iterator<TypeDescriptor>, EnumCollection {

   public final TypeDescriptor $this_reversed;
   public int index;

   public ReverseIterator(TypeDescriptor descriptor) {
      this.$this_reversed = descriptor;
      this.index = descriptor.getCount();
   }

   @Override
   public TypeDescriptor next() {
      TypeDescriptor descriptor = $this_reversed;
      // Uses the index before the decrement; with a count of 3 the calls give withIndex(0),
      // withIndex(1) and withIndex(2), after which hasNext is false.
      return descriptor.withIndex(descriptor.getCount() - index--);
   }

   @Override
   public boolean hasNext() {
      return this.index > 0;
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
