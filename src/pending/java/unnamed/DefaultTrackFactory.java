package unnamed;

import dagger.internal.Preconditions;

public final class DefaultTrackFactory implements ObjectProvider<BillingProductFactory> {

    /**
     * Returns the factory built by FeatureFactory, passed through Preconditions.checkNotNullFromProvides.
     */
    public static BillingProductFactory create() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createBillingProductFactory());
    }
}
