/*
 * Creates a new Slice.Builder from the given builder and returns it.
 */
package unnamed;

import android.app.slice.Slice;

public final class SliceBuilders {
   public static Slice.Builder wrapSliceBuilder(Slice.Builder sliceBuilder) {
      return new Slice.Builder(sliceBuilder);
   }
}
