/*
 * Tracks the current position while walking nested data and renders it as a path string starting
 * with "$". values and indices are parallel arrays: a slot holds either a TypeDescriptor pushed by
 * pushScope, with an index set through setIndex, or a plain value pushed by push. pop removes a
 * plain value together with the scope below it, and getPath reads slots 0 through top.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class PathStack {
   public int top = -1;
   /**
    * Both arrays start with 8 slots, and the initializer fills every index with -1, which getPath
    * treats as no index.
    */
   public Object[] values = new Object[8];
   public int[] indices;
   {
      int[] arr = new int[8];

      for (int i = 0; i < 8; i++) {
         arr[i] = -1;
      }

      indices = arr;
   }

   // An index of -2 marks a slot that holds a plain value instead of a descriptor
   public final void push(Object value) {
      // If the top slot already holds a plain value it is overwritten in place, so repeated pushes
      // keep one value above each scope.
      if (this.indices[this.top] != -2) {
         ++this.top;
         if (this.top == this.values.length) {
            this.grow();
         }
      }

      this.values[this.top] = value;
      this.indices[this.top] = -2;
   }

   public final void nullifyTop() {
      // Only a plain-value slot is replaced, with NullSentinel, which getPath skips; descriptor
      // slots stay as they are.
      if (this.indices[this.top] == -2) {
         this.values[this.top] = NullSentinel.INSTANCE;
      }
   }

   public final void grow() {
      // Called when top equals the capacity, so top * 2 doubles it, e.g. 8 to 16; Arrays.copyOf
      // fills the new index slots with 0, not -1.
      int newCapacity = top * 2;
      Object[] newValues = Arrays.copyOf(values, newCapacity);
      Intrinsics.checkNotNull(newValues, "copyOf(...)");
      values = newValues;
      int[] newIndices = Arrays.copyOf(indices, newCapacity);
      Intrinsics.checkNotNull(newIndices, "copyOf(...)");
      indices = newIndices;
   }

   public final String getPath() {
      StringBuilder builder = new StringBuilder();
      builder.append("$");
      int i = 0;

      for (int count = top + 1; i < count; i++) {
         Object value = values[i];
         if (value instanceof TypeDescriptor) {
            // Example: a root-kind descriptor with index 2, then a descriptor whose getLabel(0) is
            // "name" at index 0, renders "$[2].name"; a plain value "id" adds "['id']".
            if (Intrinsics.areEqual(((TypeDescriptor)value).getInfo(), PathRoots.Root.INSTANCE)) {
               if (indices[i] != -1) {
                  builder.append("[");
                  builder.append(indices[i]);
                  builder.append("]");
               }
            } else if (indices[i] >= 0) {
               builder.append(".");
               builder.append(((TypeDescriptor)value).getLabel(indices[i]));
            }
         } else if (value != NullSentinel.INSTANCE) {
            builder.append("[");
            builder.append("'");
            builder.append(value);
            builder.append("'");
            builder.append("]");
         }
      }

      String path = builder.toString();
      Intrinsics.checkNotNull(path, "toString(...)");
      return path;
   }

   public final void pop() {
      if (indices[top] == -2) {
         // Resetting to -1 keeps the slot from reading as a plain value when pushScope reuses it.
         indices[top] = -1;
         --top;
      }

      if (top != -1) {
         --top;
      }
   }

   public final void pushScope(TypeDescriptor sd) {
      Intrinsics.checkNotNullParameter(sd, "sd");
      int newTop = top + 1;
      top = newTop;
      if (newTop == values.length) {
         grow();
      }

      // The slot's index is not touched here; setIndex sets it for the new top.
      values[top] = sd;
   }

   public final void setIndex(int estimatedSize) {
      indices[top] = estimatedSize;
   }

   @Override
   public String toString() {
      return getPath();
   }

   public static final class NullSentinel {
      public static final NullSentinel INSTANCE = new NullSentinel();
   }
}
