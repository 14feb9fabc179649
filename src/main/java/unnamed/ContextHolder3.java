/*
 * Holds one Context given at construction and returns it unchanged from getContext.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder3 {
    public final Context context;

    public ContextHolder3(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }
}
