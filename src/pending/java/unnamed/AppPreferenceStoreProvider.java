package unnamed;

public final class AppPreferenceStoreProvider implements ObjectProvider<AppPreferenceStore> {

    public static AppPreferenceStore provide() {
        // Each call asks FeatureFactory afresh; the result goes through Providers.requireNonNull.
        return Providers.requireNonNull(FeatureFactory.createAppPreferenceStore());
    }
}
