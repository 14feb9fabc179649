package unnamed;

import dagger.internal.Preconditions;

public final class AppSettingsStoreFactory implements ObjectProvider<AppSettingsStore2> {
    public static AppSettingsStore2 create(PreferenceStore4 activity) {
        // Delegates creation to FeatureFactory, then passes the result through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createAppSettingsStore(activity));
    }
}
