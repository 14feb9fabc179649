/*
 * A single-method callback that applies a boolean flag using an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextToggle {
  void applyFlag(Context context, boolean state);
}
