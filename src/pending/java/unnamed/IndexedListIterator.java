/*
 * A cursor over positions 0..size that subclasses turn into elements through elementAt. The index
 * sits between elements: next reads and then advances, while previous steps back and then reads.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator<E> extends ReadOnlyListIterator<E> {
   public final int size;
   public int index;

   public IndexedListIterator(int size, int index) {
      // The index may equal size, which starts the cursor at the end.
      Preconditions3.checkPositionIndex(index, size);
      this.size = size;
      this.index = index;
   }

   public abstract E elementAt(int index);

   public final boolean hasNext() {
      return this.index < this.size;
   }

   public final boolean hasPrevious() {
      return this.index > 0;
   }

   public final E next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         int current = this.index++;
         return this.elementAt(current);
      }
   }

   public final int nextIndex() {
      return this.index;
   }

   public final E previous() {
      if (!this.hasPrevious()) {
         throw new NoSuchElementException();
      } else {
         // Calling next() and then previous() returns the same element twice.
         int current = --this.index;
         return this.elementAt(current);
      }
   }

   public final int previousIndex() {
      return this.index - 1;
   }
}
