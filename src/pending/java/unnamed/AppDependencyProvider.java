/*
 * Returns the ClockOffset held by AppRegistry.INSTANCE, throwing instead of returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AppDependencyProvider implements ObjectProvider<ClockOffset> {
    public static ClockOffset provide() {
        return Preconditions.checkNotNullFromProvides(AppRegistry.INSTANCE.getClockOffset());
    }
}
