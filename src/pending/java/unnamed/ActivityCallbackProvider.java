package unnamed;

import dagger.internal.Preconditions;

/**
 * Returns the factory's activity callback after passing it through Preconditions.checkNotNullFromProvides.
 */
public final class ActivityCallbackProvider implements ObjectProvider<ActivityCallback> {
    public static ActivityCallback provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createActivityCallback());
    }
}
