package unnamed;

public final class VehicleDataFactory3 implements ObjectProvider<SoundNavigationFirstOnlyPreference> {
    public static SoundNavigationFirstOnlyPreference create(PreferenceStore4 sharedPreferences, ResourceAccessor resources) {
        SoundNavigationFirstOnlyPreference provided = ComponentFactory5.createPreference(sharedPreferences, resources);
        return Providers.wrap(provided);
    }
}
