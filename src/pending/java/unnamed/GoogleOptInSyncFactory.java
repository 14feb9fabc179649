package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the instance through FeatureFactory and passes it through Preconditions.checkNotNullFromProvides.
 */
public final class GoogleOptInSyncFactory implements ObjectProvider<GoogleOptInSync> {
    public static GoogleOptInSync create(PreferenceStore preferenceStore) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createGoogleOptInSync(preferenceStore));
    }
}
