/*
 * Wraps an iterator and pairs each element with its zero-based position, counting up from 0 on
 * each next call. The wrapped iterator is read-only through this wrapper, so remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator2<T> implements Iterator<IndexedValue<? extends T>>, IteratorMarker {
   public int index;
   public final Iterator<T> delegate;

   public IndexedIterator2(Iterator<? extends T> iterator) {
      Intrinsics.checkNotNullParameter(iterator, "iterator");
      this.delegate = (Iterator<T>) iterator;
   }

   @Override
   public final IndexedValue<T> next() {
      int currentIndex = this.index;
      // The index moves forward before the delegate is read, so a failing delegate next still uses
      // up a position.
      this.index = currentIndex + 1;
      // A negative value means the count has passed Integer.MAX_VALUE and wrapped around; this is
      // handed to throwIndexOverflow.
      if (currentIndex < 0) {
         ListUtilsKt.throwIndexOverflow();
      }

      T element = this.delegate.next();
      return new IndexedValue<>(currentIndex, element);
   }

   @Override
   public final boolean hasNext() {
      return this.delegate.hasNext();
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
