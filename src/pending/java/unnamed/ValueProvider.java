/*
 * Returns the constant Long 3 from every get call, whatever Context is passed in.
 */
package unnamed;

import android.content.Context;

public final class ValueProvider implements Supplier2 {
   public ValueProvider(Context context) {
   }

   @Override
   public final Object get() {
      return 3L;
   }
}
