package unnamed;

public final class MapModuleProvider implements ObjectProvider<ModelChangeListener> {

    /**
     * Builds the listener from the license, flag, purchase and full-version inputs, then passes it
     * through Providers.of.
     */
    public static ModelChangeListener provide(DeviceLicenseCheck deviceLicenseCheck, DualStateFlags dynamicFeatureTestFlags, SubscriptionPurchaseManager purchaseManager, Enableable fullVersionEnabling) {
        return Providers.of(FeatureFactory.createModelChangeListener(deviceLicenseCheck, dynamicFeatureTestFlags, purchaseManager, fullVersionEnabling));
    }
}
