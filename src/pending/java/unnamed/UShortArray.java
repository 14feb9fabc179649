/*
 * Wraps a short array as a read-only Collection. The static *Impl methods take the raw array and
 * do the real work, and each instance method forwards its own storage to them. Elements leave the
 * wrapper boxed as SerialDescriptors through get and the iterator, and incoming elements are
 * matched against the raw shorts by unboxing them. All Collection mutators throw
 * UnsupportedOperationException, yet the static set writes straight into a backing array.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class UShortArray implements Collection, IteratorMarker {
   /**
    * Held by reference, so writes through set, or by any other holder of the array, show up in
    * this collection.
    */
   public final short[] storage;

   public UShortArray(short[] storage) {
      this.storage = storage;
   }

   public static String toStringImpl(short[] storage) {
      return "UShortArray(storage=" + Arrays.toString(storage) + ")";
   }

   public static int getSizeImpl(short[] storage) {
      return storage.length;
   }

   public static boolean isEmptyImpl(short[] storage) {
      return storage.length == 0;
   }

   public static Iterator<SerialDescriptors> iteratorImpl(short[] storage) {
      return new UShortIterator(storage);
   }

   public static final UShortArray box(short[] storage) {
      return new UShortArray(storage);
   }

   /**
    * Allocates a zero-filled array, so ofSize(3) yields three zero entries.
    */
   public static short[] ofSize(int size) {
      return constructorImpl(new short[size]);
   }

   public static boolean containsImpl(short[] storage, short element) {
      return ArrayOps.contains(storage, element);
   }

   public static short[] constructorImpl(short[] storage) {
      Intrinsics.checkNotNullParameter(storage, "storage");
      return storage;
   }

   /**
    * An empty argument counts as contained. Otherwise the scan stops with false at the first
    * element that is not a SerialDescriptors, or whose unboxed short is absent from storage.
    */
   public static boolean containsAllImpl(short[] storage, Collection<SerialDescriptors> elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      if(elements.isEmpty()) {
         return true;
      }

      for(Object element : elements) {
         if(element instanceof SerialDescriptors && ArrayOps.contains(storage, ((SerialDescriptors)element).unbox())) {
            continue;
         }
         return false;
      }

      return true;
   }

   public static int hashCodeImpl(short[] storage) {
      return Arrays.hashCode(storage);
   }

   /**
    * Intrinsics.areEqual on two arrays falls back to array equals, which is identity, so equality
    * holds only when other wraps the very same array object; equal instances therefore still share
    * the content-based hash from hashCodeImpl.
    */
   public static boolean equalsImpl(short[] storage, Object other) {
      if(!(other instanceof UShortArray)) {
         return false;
      }
      if(!Intrinsics.areEqual(storage, ((UShortArray)other).getStorage())) {
         return false;
      }
      return true;
   }

   /**
    * An out-of-range index throws ArrayIndexOutOfBoundsException from the array access.
    */
   public static final short get(short[] storage, int index) {
      return SerialDescriptors.constructorImpl(storage[index]);
   }

   public static final void set(short[] storage, int index, short value) {
      storage[index] = value;
   }

   @Override
   public boolean add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean addAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean contains(Object element) {
      // Anything that is not a SerialDescriptors, null included, is reported absent without
      // searching.
      return element instanceof SerialDescriptors?containsElement(((SerialDescriptors)element).unbox()):false;
   }

   @Override
   public boolean containsAll(Collection elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      return containsAllImpl(this.storage, elements);
   }

   @Override
   public boolean equals(Object other) {
      return equalsImpl(this.storage, other);
   }

   public boolean containsElement(short element) {
      return containsImpl(this.storage, element);
   }

   public final short[] getStorage() {
      return this.storage;
   }

   @Override
   public int hashCode() {
      return hashCodeImpl(this.storage);
   }

   public int getSize() {
      return getSizeImpl(this.storage);
   }

   @Override
   public boolean isEmpty() {
      return isEmptyImpl(this.storage);
   }

   @Override
   public Iterator<SerialDescriptors> iterator() {
      return iteratorImpl(this.storage);
   }

   @Override
   public boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public int size() {
      return this.getSize();
   }

   @Override
   public Object[] toArray() {
      // Both toArray overloads delegate to CollectionToArray, passing this collection as the
      // source.
      return CollectionToArray.toArray(this);
   }

   @Override
   public String toString() {
      return toStringImpl(this.storage);
   }

   @Override
   public Object[] toArray(Object[] array) {
      Intrinsics.checkNotNullParameter(array, "array");
      return CollectionToArray.copyToArray(this, array);
   }

   /**
    * Walks the array once from index 0; index is the next position to read and only grows.
    */
   public static final class UShortIterator implements Iterator, IteratorMarker {
      public int index;
      public final short[] array;

      public UShortIterator(short[] array) {
         Intrinsics.checkNotNullParameter(array, "array");
         this.array = array;
      }

      /**
       * With a two-element array, calls return entries 0 and 1, and the third throws a
       * NoSuchElementException whose message is "2".
       */
      public short nextUShort() {
         int index = this.index;
         short[] array = this.array;
         if(index < array.length) {
            this.index = index + 1;
            return SerialDescriptors.constructorImpl(array[index]);
         } else {
            throw new NoSuchElementException(String.valueOf(this.index));
         }
      }

      @Override
      public boolean hasNext() {
         boolean result;
         if(this.index < this.array.length) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public Object next() {
         // Boxes the value from nextUShort, so it shares that method's bounds check.
         return SerialDescriptors.box(this.nextUShort());
      }

      @Override
      public void remove() {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
