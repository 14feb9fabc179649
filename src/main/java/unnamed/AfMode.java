/*
 * Wraps an int mode value 0 through 5 and keeps a fixed list of boxed instances for lookup. The
 * static *_impl methods hold the logic on a raw int. The instance methods equals, hashCode and
 * toString pass the stored value to them, so a bare int and a boxed AfMode give the same results.
 * The companion returns the AUTO value and the VALUES list, and maps an int back to its boxed
 * instance by a linear search.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AfMode {
   public final int value;
   public static final int OFF = constructor_impl(0);
   public static final int AUTO;
   public static final int MACRO;
   public static final int CONTINUOUS_PICTURE;
   public static final int CONTINUOUS_VIDEO;
   public static final int EXTENDED_DOF;
   public static final List<AfMode> VALUES;
   public static final AfMode.Companion Companion = new AfMode.Companion((DefaultConstructorMarker)null);

   public AfMode(int value) {
      this.value = value;
   }

   public static final AfMode box_impl(int value) {
      return new AfMode(value);
   }

   /**
    * Returns the input unchanged and makes no range check, so any int is accepted as a value.
    */
   public static int constructor_impl(int value) {
      return value;
   }

   /**
    * Equal only to another AfMode holding the same int; an Integer with that value compares
    * unequal.
    */
   public static boolean equals_impl(int value, Object other) {
      if (other instanceof AfMode) {
         if (value == ((AfMode)other).unbox_impl()) {
            return true;
         }

         return false;
      }

      return false;
   }

   public static int hashCode_impl(int value) {
      return Integer.hashCode(value);
   }

   public static final int getAutoValue() {
      return AUTO;
   }

   public static final List getValuesList() {
      return VALUES;
   }

   /**
    * True only for CONTINUOUS_PICTURE (3) and CONTINUOUS_VIDEO (4).
    */
   public static final boolean isContinuous(int value) {
      return value == 3 || value == 4;
   }

   /**
    * Any value other than OFF counts as enabled, including values outside 0..5.
    */
   public static final boolean isEnabled(int value) {
      return value != 0;
   }

   public static String toString_impl(int value) {
      StringBuilder builder = new StringBuilder("AfMode(value=");
      builder.append(value);
      builder.append(')');
      return builder.toString();
   }

   public boolean equals(Object other) {
      return equals_impl(this.value, other);
   }

   public int hashCode() {
      return hashCode_impl(this.value);
   }

   public final int unbox_impl() {
      return this.value;
   }

   public String toString() {
      return toString_impl(this.value);
   }

   static {
      AUTO = constructor_impl(1);
      MACRO = constructor_impl(2);
      CONTINUOUS_PICTURE = constructor_impl(3);
      CONTINUOUS_VIDEO = constructor_impl(4);
      EXTENDED_DOF = constructor_impl(5);
      // The list runs in numeric order 0 to 5, and findByValue scans it in that order.
      VALUES = CollectionsKt.listOf(new AfMode[]{box_impl(OFF), box_impl(AUTO), box_impl(MACRO), box_impl(CONTINUOUS_PICTURE), box_impl(CONTINUOUS_VIDEO), box_impl(EXTENDED_DOF)});
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final int getAuto() {
         return AfMode.getAutoValue();
      }

      public final List<AfMode> getValues() {
         return AfMode.getValuesList();
      }

      /**
       * Returns the first element of VALUES whose int matches. For any value outside 0..5 nothing
       * matches: findByValue(7) exhausts the iterator and returns null.
       */
      public final AfMode findByValue(int value) {
         Iterator iterator = ((Iterable)this.getValues()).iterator();

         Object candidate;
         do {
            if (!iterator.hasNext()) {
               candidate = null;
               break;
            }

            candidate = iterator.next();
         } while(((AfMode)candidate).unbox_impl() != value);

         return (AfMode)candidate;
      }
   }
}
