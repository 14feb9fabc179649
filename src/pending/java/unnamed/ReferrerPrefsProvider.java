package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds ReferrerPrefs from the given store, passing the result through Preconditions.checkNotNullFromProvides.
 */
public final class ReferrerPrefsProvider implements ObjectProvider<ReferrerPrefs> {
    public static ReferrerPrefs create(PreferenceStore4 preferenceStore4) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createReferrerPrefs(preferenceStore4));
    }
}
