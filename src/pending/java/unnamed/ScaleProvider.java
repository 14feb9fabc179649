/*
 * Supplies a fixed scale of 2.0; the context argument is not used.
 */
package unnamed;

import android.content.Context;

public final class ScaleProvider implements Supplier2 {
   public ScaleProvider(Context context) {
   }

   @Override
   public final Object getScale() {
      return 2.0D;
   }
}
