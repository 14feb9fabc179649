/*
 * A static factory whose create builds an AddressSettingsController from a LicenseState2 and a
 * PreferenceStore4, and fails instead of returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ResultFactory8 implements ObjectProvider<AddressSettingsController> {
    public static AddressSettingsController create(LicenseState2 provideAddressSettingsController, PreferenceStore4 provideAddressRepository) {
        // Builds the controller through FeatureFactory, then returns it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createAddressSettingsController(provideAddressSettingsController, provideAddressRepository));
    }
}
