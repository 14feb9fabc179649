package unnamed;

import dagger.internal.Preconditions;

public final class AppPreferenceStoreProvider implements ObjectProvider<AppPreferenceStore> {

    public static AppPreferenceStore provide() {
        // Each call asks FeatureFactory afresh; the result goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createAppPreferenceStore());
    }
}
