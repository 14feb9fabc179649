/*
 * Wraps a byte array as a read-only collection of UByte values. Each operation is written once as
 * a static *_impl method that takes the raw array, and the instance methods pass their stored
 * array to it. As a result, code holding only the array and code holding the box get the same
 * results. Every mutating Collection method throws UnsupportedOperationException. However,
 * set_impl writes straight into the array, and the box keeps the very array it was given, so such
 * writes show through the box. Iteration uses a separate iterator that holds the array and a
 * cursor.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class UByteArray implements Collection, KMarkers {
   public final byte[] storage;

   public UByteArray(byte[] storage) {
      this.storage = storage;
   }

   /**
    * Allocates a zero-filled array of the given size; constructor_impl only checks for null and
    * returns the array as it is.
    */
   public static byte[] allocate(int size) {
      return constructor_impl(new byte[size]);
   }

   public static final UByteArray box_impl(byte[] storage) {
      return new UByteArray(storage);
   }

   public static byte[] constructor_impl(byte[] storage) {
      Intrinsics.checkNotNull(storage, "storage");
      return storage;
   }

   public static boolean contains_impl(byte[] storage, byte element) {
      return ByteArrays.contains(storage, element);
   }

   public static boolean containsAll_impl(byte[] storage, Collection<UByte> elements) {
      Intrinsics.checkNotNull(elements, "elements");
      Iterable iterable = (Iterable)elements;
      // An empty argument counts as contained in every array, including an empty one.
      if (((Collection)iterable).isEmpty()) {
         return true;
      }

      for (Object element : iterable) {
         // Any element that is not a UByte, or whose value is absent from storage, makes the
         // result false.
         if (element instanceof UByte && ByteArrays.contains(storage, ((UByte)element).unbox_impl())) {
            continue;
         }

         return false;
      }

      return true;
   }

   public static boolean equals_impl(byte[] storage, Object other) {
      boolean isUByteArray = other instanceof UByteArray;
      boolean result = false;
      if (!isUByteArray) {
         return false;
      } else {
         // Only another UByteArray can be equal, and its array is compared through
         // Intrinsics.areEqual.
         if (Intrinsics.areEqual(storage, ((UByteArray)other).getStorage())) {
            result = true;
         }

         return result;
      }
   }

   public static Iterator<UByte> iterator_impl(byte[] storage) {
      return new UByteArray.UByteArrayIterator(storage);
   }

   public static int getSize_impl(byte[] storage) {
      return storage.length;
   }

   public static int hashCode_impl(byte[] storage) {
      return Arrays.hashCode(storage);
   }

   public static boolean isEmpty_impl(byte[] storage) {
      boolean empty;
      if (storage.length == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   /**
    * There is no bounds check here; an index outside 0..length-1 throws
    * ArrayIndexOutOfBoundsException from the array access.
    */
   public static final byte get_impl(byte[] storage, int index) {
      return UByte.constructor_impl(storage[index]);
   }

   /**
    * Writes into the shared array even though the Collection methods are read-only.
    */
   public static final void set_impl(byte[] storage, int index, byte value) {
      storage[index] = value;
   }

   public static String toString_impl(byte[] storage) {
      StringBuilder builder = new StringBuilder("UByteArray(storage=");
      builder.append(Arrays.toString(storage));
      builder.append(')');
      return builder.toString();
   }

   public boolean add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean addAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean contains(byte element) {
      return contains_impl(this.storage, element);
   }

   /**
    * Objects that are not a UByte, including null, return false without searching.
    */
   public final boolean contains(Object element) {
      boolean found;
      if (!(element instanceof UByte)) {
         found = false;
      } else {
         found = this.contains(((UByte)element).unbox_impl());
      }

      return found;
   }

   public boolean containsAll(Collection elements) {
      Intrinsics.checkNotNull(elements, "elements");
      return containsAll_impl(this.storage, elements);
   }

   public boolean equals(Object other) {
      return equals_impl(this.storage, other);
   }

   public final byte[] getStorage() {
      return this.storage;
   }

   public int hashCode() {
      return hashCode_impl(this.storage);
   }

   public int getSize() {
      return getSize_impl(this.storage);
   }

   public boolean isEmpty() {
      return isEmpty_impl(this.storage);
   }

   public Iterator<UByte> iterator() {
      return iterator_impl(this.storage);
   }

   public boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public int size() {
      return this.getSize();
   }

   public Object[] toArray() {
      return CollectionToArray.toArray(this);
   }

   public Object[] toArray(Object[] array) {
      Intrinsics.checkNotNull(array, "array");
      return CollectionToArray.toArray(this, array);
   }

   public String toString() {
      return toString_impl(this.storage);
   }

   /**
    * The cursor starts at 0 and only moves forward. It reads the array as it stands, so writes
    * made through set_impl during iteration are seen.
    */
   public static final class UByteArrayIterator implements Iterator, KMarkers {
      public int index;
      public final byte[] array;

      public UByteArrayIterator(byte[] array) {
         Intrinsics.checkNotNull(array, "array");
         this.array = array;
      }

      public boolean hasNext() {
         boolean more;
         if (this.index < this.array.length) {
            more = true;
         } else {
            more = false;
         }

         return more;
      }

      public byte nextUByte() {
         byte value;
         // Past the end it throws NoSuchElementException with the cursor index as the message, for
         // example "3" for a three-byte array.
         if (this.index < this.array.length) {
            int current = this.index++;
            value = this.array[current];
         } else {
            throw new NoSuchElementException(String.valueOf(this.index));
         }

         return UByte.constructor_impl(value);
      }

      public void remove() {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }

      /**
       * Boxes each byte so that the generic Iterator contract returns UByte objects.
       */
      public Object next() {
         return UByte.box_impl(this.nextUByte());
      }
   }
}
