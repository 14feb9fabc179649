package unnamed;

public final class AppSettingsStoreFactory implements ObjectProvider<AppSettingsStore2> {
    public static AppSettingsStore2 create(PreferenceStore4 activity) {
        // Delegates creation to FeatureFactory, then passes the result through Providers.wrap.
        return Providers.wrap(FeatureFactory.createAppSettingsStore(activity));
    }
}
