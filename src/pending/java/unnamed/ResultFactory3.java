package unnamed;

import dagger.internal.Preconditions;

public final class ResultFactory3 implements ObjectProvider<AutoMapaToggleSetting> {

    /**
     * Builds the toggle setting from the wrapper and store, returned through Preconditions.checkNotNullFromProvides.
     */
    public static AutoMapaToggleSetting create(AutoMapaWrapper autoMapaWrapper, PreferenceStore4 preferenceStore) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createToggleSetting(autoMapaWrapper, preferenceStore));
    }

}
