package unnamed;

import android.content.Context;

/**
 * Builds a Monitor for a Context, connecting the given Monitor.Listener to it.
 */
public interface ContextFactory {
   Monitor create(Context context, Monitor.Listener state);
}
