/*
 * Supplies an ActivityHolder from FeatureFactory and throws if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ActivityHolderProvider implements ObjectProvider<ActivityHolder> {
    public static ActivityHolder provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createActivityHolder());
    }
}
