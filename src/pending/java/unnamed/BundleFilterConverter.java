package unnamed;

public final class BundleFilterConverter implements ObjectProvider<BundleFilter> {
    /**
     * Builds the filter from the flags with FeatureFactory and returns it through
     * Providers.provide.
     */
    public static BundleFilter toModel(DualStateFlags flags) {
        return Providers.provide(FeatureFactory.createBundleFilter(flags));
    }
}
