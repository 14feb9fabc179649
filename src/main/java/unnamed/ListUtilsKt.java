/*
 * Java-callable collection helpers: list factories over arrays, reducing lists to shared empty or
 * singleton forms, and a range-checked binary search. Each *Default method takes a bitmask of
 * arguments to replace with defaults before it delegates to the full method.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Collection;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public class ListUtilsKt {
   public static <T> List<T> listOf(T... elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      return ArraysKt.asList(elements);
   }

   /**
    * Checks run in order: an inverted range throws IllegalArgumentException before any bound
    * check, so (5, 3, 1) reports the inversion. After that, a negative fromIndex or a toIndex past
    * size throws IndexOutOfBoundsException. toIndex equal to size passes because it is exclusive.
    */
   public static final void checkRangeBounds(int size, int fromIndex, int toIndex) {
      if (fromIndex > toIndex) {
         throw new IllegalArgumentException("fromIndex (" + fromIndex + ") is greater than toIndex (" + toIndex + ").");
      } else if (fromIndex < 0) {
         throw new IndexOutOfBoundsException("fromIndex (" + fromIndex + ") is less than zero.");
      } else if (toIndex > size) {
         throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
      }
   }

   public static void throwCountOverflow() {
      throw new ArithmeticException("Count overflow has happened.");
   }

   /**
    * Bit 2 of mask resets fromIndex to 0 and bit 4 sets toIndex to the list size, so mask 6
    * searches the whole list whatever indices were passed. The last parameter is not read.
    */
   public static int binarySearchDefault(List list, Comparable element, int fromIndex, int toIndex, int mask, Object unused) {
      if ((mask & 2) != 0) {
         fromIndex = 0;
      }

      if ((mask & 4) != 0) {
         toIndex = list.size();
      }

      return binarySearch(list, element, fromIndex, toIndex);
   }

   /**
    * Empty input returns the shared empty list and one element returns a new immutable singleton.
    * Two or more elements return the same list object, not a copy.
    */
   public static final <T> List<T> simplifyList(List<? extends T> list) {
      Intrinsics.checkNotNullParameter(list, "<this>");
      switch(list.size()) {
         case 0:
            return ListUtilsKt.emptyList();
         case 1:
            return Collections.singletonList(list.get(0));
         default:
            return (List<T>) list;
      }
   }

   /**
    * Gives -1 for an empty list.
    */
   public static <T> int lastIndex(List<? extends T> list) {
      Intrinsics.checkNotNullParameter(list, "<this>");
      return list.size() - 1;
   }

   /**
    * A zero-length array gives the shared empty list instead of a view over the array.
    */
   public static <T> List<T> listOfOrEmpty(T... elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      return elements.length > 0 ? ArraysKt.asList(elements) : ListUtilsKt.emptyList();
   }

   /**
    * The elements are copied into a fresh ArrayList, so later changes do not write through to the
    * passed array.
    */
   public static <T> List<T> mutableListOf(T... elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(asCollection(elements, true));
   }

   /**
    * The range must be sorted ascending. Returns the index of a match, or -(insertion point + 1)
    * when there is none. Example: searching 4 in [1,3,5] moves low to 2 after mid 1, then high to
    * 1 after mid 2, and returns -3.
    */
   public static final <T extends Comparable<? super T>> int binarySearch(List<? extends T> list, T element, int fromIndex, int toIndex) {
      Intrinsics.checkNotNullParameter(list, "<this>");
      checkRangeBounds(list.size(), fromIndex, toIndex);
      int low = fromIndex;
      int high = toIndex - 1;

      while(low <= high) {
         // + binds before >>>, so this is (low + high) >>> 1, and the unsigned shift keeps mid
         // non-negative even if the sum overflows int.
         int mid = low + high >>> 1;
         // Kotlin's compareValues orders null before any non-null value and treats two nulls as
         // equal.
         int midVal = ComparisonsKt.compareValues(list.get(mid), element);
         if (midVal < 0) {
            low = mid + 1;
         } else {
            // midVal is not below 0 here, so <= 0 means an exact match.
            if (midVal <= 0) {
               return mid;
            }

            high = mid - 1;
         }
      }

      return -(low + 1);
   }

   public static <T> ArrayList<T> arrayListOf(T... elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(asCollection(elements, true));
   }

   /**
    * Ends at size - 1, so an empty collection gives the range 0 to -1.
    */
   public static IntRange indicesOf(Collection<?> collection) {
      Intrinsics.checkNotNullParameter(collection, "<this>");
      return new IntRange(0, collection.size() - 1);
   }

   public static void throwIndexOverflow() {
      throw new ArithmeticException("Index overflow has happened.");
   }

   /**
    * Arrays.asList returns a fixed-size view that writes through to the array.
    */
   public static final <T> Collection<T> asCollection(T[] array, boolean convertToSetForSetOperation) {
      Intrinsics.checkNotNullParameter(array, "<this>");
      return Arrays.asList(array);
   }

   public static <T> List<T> emptyList() {
      return EmptyList.INSTANCE;
   }

   /**
    * Bit 1 of mask forces the flag to false. The last parameter is not read.
    */
   public static Collection asCollectionDefault(Object[] array, boolean convertToSetForSetOperation, int mask, Object unused) {
      if ((mask & 1) != 0) {
         convertToSetForSetOperation = false;
      }

      return asCollection(array, convertToSetForSetOperation);
   }

   /**
    * Null gives the shared empty list, and any other value gives an immutable one-element list.
    */
   public static <T> List<T> listOfNotNull(T element) {
      return element != null ? Collections.singletonList(element) : ListUtilsKt.emptyList();
   }
}
