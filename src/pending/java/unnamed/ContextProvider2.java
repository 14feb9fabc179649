/*
 * Provider method that returns the module's context after Dagger's non-null check on the provided
 * value.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextProvider2 implements ObjectProvider<Context> {

    public static Context context(Settings4 module) {
        return Preconditions.checkNotNullFromProvides(module.getContext());
    }
}
