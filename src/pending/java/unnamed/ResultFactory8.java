package unnamed;

public final class ResultFactory8 implements ObjectProvider<AddressSettingsController> {
    public static AddressSettingsController create(LicenseState2 provideAddressSettingsController, PreferenceStore4 provideAddressRepository) {
        // Builds the controller through FeatureFactory, then returns it through Providers.unwrap.
        return Providers.unwrap(FeatureFactory.createAddressSettingsController(provideAddressSettingsController, provideAddressRepository));
    }
}
