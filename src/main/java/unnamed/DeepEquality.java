/*
 * Compares values structurally and turns exceptions into three-entry lists. deepEquals needs both
 * arguments to be the same array or collection kind. It compares primitive arrays with
 * Arrays.equals and recurses through the shared INSTANCE for object arrays, list elements and map
 * values. Any other pairing, including mismatched kinds, ends in a plain null-safe equality check.
 * describeException yields code, message and details for WakelockPlusFlutterError, and class name,
 * text and cause with stack trace for other throwables.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;

public final class DeepEquality {
   public static final DeepEquality INSTANCE = new DeepEquality();

   public final boolean deepEquals(Object expected, Object actual) {
      // Both sides must have the same array type: an int[] paired with a long[] skips every branch
      // and reaches areEqual, which compares arrays by identity.
      if (expected instanceof byte[] && actual instanceof byte[]) {
         return Arrays.equals((byte[])expected, (byte[])actual);
      } else if (expected instanceof int[] && actual instanceof int[]) {
         return Arrays.equals((int[])expected, (int[])actual);
      } else if (expected instanceof long[] && actual instanceof long[]) {
         return Arrays.equals((long[])expected, (long[])actual);
      } else if (expected instanceof double[] && actual instanceof double[]) {
         return Arrays.equals((double[])expected, (double[])actual);
      } else if (expected instanceof Object[] && actual instanceof Object[]) {
         Object[] expectedArray = (Object[])expected;
         Object[] actualArray = (Object[])actual;
         // Lengths are checked first, so the index loop below never reads past the end of
         // actualArray.
         if (expectedArray.length != actualArray.length) {
            return false;
         }

         Iterable indices = ArraysKt.getIndices(expectedArray);
         // Two empty arrays have an empty index range and are therefore equal.
         if (indices instanceof Collection && ((Collection)indices).isEmpty()) {
            return true;
         }

         Iterator iterator = indices.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               return true;
            }

            // Each element recurses, so nested arrays, lists and maps are compared by content, and
            // the first mismatch ends the loop.
            int index = ((IntIterator)iterator).nextInt();
            if (!INSTANCE.deepEquals(expectedArray[index], actualArray[index])) {
               return false;
            }
         }
      } else if (expected instanceof List && actual instanceof List) {
         List expectedList = (List)expected;
         List actualList = (List)actual;
         if (expectedList.size() != actualList.size()) {
            return false;
         }

         // Indices come from the expected list; since the sizes already match, every index is also
         // valid in actualList.
         Iterable indices = ListUtilsKt.indicesOf((Collection)expected);
         if (indices instanceof Collection && ((Collection)indices).isEmpty()) {
            return true;
         }

         Iterator iterator = indices.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               return true;
            }

            int index = ((IntIterator)iterator).nextInt();
            if (!INSTANCE.deepEquals(expectedList.get(index), actualList.get(index))) {
               return false;
            }
         }
      } else if (expected instanceof Map && actual instanceof Map) {
         Map expectedMap = (Map)expected;
         Map actualMap = (Map)actual;
         // Equal sizes plus every expected key present in actual means the key sets are the same.
         // Example: two maps with key "a" mapped to equal int[] contents compare equal here,
         // whereas Map.equals would compare those arrays by identity.
         if (expectedMap.size() != actualMap.size()) {
            return false;
         }

         if (!expectedMap.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>)expectedMap.entrySet()) {
               // containsKey is checked separately because get returns null both for a missing key
               // and for a key mapped to null.
               if (!actualMap.containsKey(entry.getKey())
                     || !INSTANCE.deepEquals(entry.getValue(), actualMap.get(entry.getKey()))) {
                  return false;
               }
            }
         }

         return true;
      } else {
         // Null-safe equals: two nulls are equal, while null against a value is not.
         return Intrinsics.areEqual(expected, actual);
      }
   }

   public final List<Object> describeException(Throwable exception) {
      Intrinsics.checkNotNullParameter(exception, "exception");
      // Flutter errors keep their own code, message and details as the three entries.
      if (exception instanceof WakelockPlusFlutterError) {
         WakelockPlusFlutterError error = (WakelockPlusFlutterError)exception;
         return ListUtilsKt.listOfOrEmpty(new Object[]{error.getCode(), error.getMessage(), error.getDetails()});
      } else {
         String simpleName = exception.getClass().getSimpleName();
         String description = exception.toString();
         Throwable cause = exception.getCause();
         String stackTraceString = Log.getStackTraceString(exception);
         // The third entry packs cause and stack trace into one string, for example "Cause: null,
         // Stacktrace: ..." when there is no cause.
         return ListUtilsKt.listOfOrEmpty(new Object[]{simpleName, description, "Cause: " + cause + ", Stacktrace: " + stackTraceString});
      }
   }
}
