package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory4 implements ObjectProvider<ActivityCallbacks> {
    /**
     * Creates activity callbacks through FeatureFactory and passes them through Preconditions.checkNotNullFromProvides.
     */
    public static ActivityCallbacks provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createActivityCallbacks());
    }
}
