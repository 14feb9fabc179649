package unnamed;

import dagger.internal.Preconditions;

public final class BundleFilterConverter implements ObjectProvider<BundleFilter> {
    /**
     * Builds the filter from the flags with FeatureFactory and returns it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static BundleFilter toModel(DualStateFlags flags) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createBundleFilter(flags));
    }
}
