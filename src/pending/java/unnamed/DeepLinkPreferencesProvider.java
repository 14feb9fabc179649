package unnamed;

import dagger.internal.Preconditions;

/**
 * Returns the factory's deep link preferences after passing them through Preconditions.checkNotNullFromProvides.
 */
public final class DeepLinkPreferencesProvider implements ObjectProvider<DeepLinkPreferences> {
    public static DeepLinkPreferences provide(PreferenceStore4 preferenceStore) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createDeepLinkPreferences(preferenceStore));
    }
}
