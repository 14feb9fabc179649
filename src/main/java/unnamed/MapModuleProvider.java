package unnamed;

import dagger.internal.Preconditions;

public final class MapModuleProvider implements ObjectProvider<ModelChangeListener> {

    /**
     * Builds the listener from the license, flag, purchase and full-version inputs, then passes it
     * through Preconditions.checkNotNullFromProvides.
     */
    public static ModelChangeListener provide(DeviceLicenseCheck deviceLicenseCheck, DualStateFlags dynamicFeatureTestFlags, AppComponent2 purchaseManager, Enableable fullVersionEnabling) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createModelChangeListener(deviceLicenseCheck, dynamicFeatureTestFlags, purchaseManager, fullVersionEnabling));
    }
}
