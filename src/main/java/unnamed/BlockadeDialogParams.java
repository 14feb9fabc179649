/*
 * Holds four values for a blockade dialog: start and end strings, an action string and an
 * antiblockade flag, with value-based equality, hashing and text form. The main constructor
 * rejects null strings. The second constructor substitutes a default for each argument whose bit
 * is set in a mask, and the no-argument constructor sets all four bits. start is the only field
 * that can be reassigned after construction.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BlockadeDialogParams {
   public final String end;
   public final String action;
   public final boolean antiblockade;
   public String start;

   public final String getStart() {
      return this.start;
   }

   public final String getEnd() {
      return this.end;
   }

   public final String getAction() {
      return this.action;
   }

   public final boolean isAntiblockade() {
      return this.antiblockade;
   }

   public BlockadeDialogParams(String start, String end, String action, boolean antiblockade) {
      Intrinsics.checkNotNullParameter(start, "start");
      Intrinsics.checkNotNullParameter(end, "end");
      Intrinsics.checkNotNullParameter(action, "action");
      this.start = start;
      this.end = end;
      this.action = action;
      this.antiblockade = antiblockade;
   }

   /**
    * Bit 1 selects an empty start, bit 2 an empty end, bit 4 the action "Add" and bit 8 false for
    * antiblockade; for example a mask of 5 gives start "" and action "Add" but keeps the given end
    * and flag.
    */
   public BlockadeDialogParams(String start, String end, String action, boolean antiblockade, int defaultsMask, DefaultConstructorMarker constructorMarker) {
      this((defaultsMask & 1) != 0 ? "" : start, (defaultsMask & 2) != 0 ? "" : end, (defaultsMask & 4) != 0 ? "Add" : action, (defaultsMask & 8) != 0 ? false : antiblockade);
   }

   public BlockadeDialogParams() {
      // Mask 15 sets all four bits, so the null arguments are never read and the result is start
      // "", end "", action "Add" and antiblockade false.
      this(null, null, null, false, 15, null);
   }

   @Override
   public String toString() {
      return "BlockadeDialogParamsEntity(start=" + this.start + ", end=" + this.end + ", action=" + this.action + ", antiblockade=" + this.antiblockade + ")";
   }

   @Override
   public int hashCode() {
      // Combines the same four fields that equals compares, so equal objects always produce the
      // same hash.
      return ((this.start.hashCode() * 31 + this.end.hashCode()) * 31 + this.action.hashCode()) * 31 + Boolean.hashCode(this.antiblockade);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BlockadeDialogParams) {
            BlockadeDialogParams params = (BlockadeDialogParams)other;
            // All four fields must match; the strings are compared by content, not by reference.
            if (Intrinsics.areEqual(this.start, params.start) && Intrinsics.areEqual(this.end, params.end) && Intrinsics.areEqual(this.action, params.action) && this.antiblockade == params.antiblockade) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
