/*
 * Holds index-addressed slots that read as null beyond the current length and grow when written
 * past it. Reads and in-range writes go straight to the AtomicReferenceArray, while growth copies
 * into a larger array and then swaps the volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray<T> {
   private volatile AtomicReferenceArray<T> array;

   public GrowableAtomicArray(int initialSize) {
      this.array = new AtomicReferenceArray<>(initialSize);
   }

   public final int size() {
      return this.array.length();
   }

   public final T get(int index) {
      AtomicReferenceArray<T> ar = this.array;
      T result;
      if (index < ar.length()) {
         result = ar.get(index);
      } else {
         result = null;
      }

      return result;
   }

   public final void set(int index, T item) {
      AtomicReferenceArray<T> ar = this.array;
      int size = ar.length();
      if (index < size) {
         ar.set(index, item);
      } else {
         int newSize = IntBounds.atLeast(index + 1, size * 2);
         AtomicReferenceArray<T> newAr = new AtomicReferenceArray<>(newSize);

         for(int i = 0; i < size; ++i) {
            newAr.set(i, ar.get(i));
         }

         newAr.set(index, item);
         // The new array is published only after the copy and the new item are in place, so a
         // reader that sees it also sees its contents.
         this.array = newAr;
      }

   }
}
