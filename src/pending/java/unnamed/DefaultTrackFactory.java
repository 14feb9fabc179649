package unnamed;

public final class DefaultTrackFactory implements ObjectProvider<BillingProductFactory> {

    /**
     * Returns the factory built by FeatureFactory, passed through Providers.of.
     */
    public static BillingProductFactory create() {
        return Providers.of(FeatureFactory.createBillingProductFactory());
    }
}
