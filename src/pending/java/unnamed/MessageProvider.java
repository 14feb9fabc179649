/*
 * Provider method that returns the module's delegate after Dagger's non-null check.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class MessageProvider implements ObjectProvider<Delegate> {

    public static Delegate message(Settings4 module) {
        return Preconditions.checkNotNullFromProvides(module.getDelegate());
    }
}
