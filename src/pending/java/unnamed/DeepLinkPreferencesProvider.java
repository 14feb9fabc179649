package unnamed;

/**
 * Returns the factory's deep link preferences after passing them through Providers.checkProvided.
 */
public final class DeepLinkPreferencesProvider implements ObjectProvider<DeepLinkPreferences> {
    public static DeepLinkPreferences provide(PreferenceStore4 preferenceStore) {
        return Providers.checkProvided(FeatureFactory.createDeepLinkPreferences(preferenceStore));
    }
}
