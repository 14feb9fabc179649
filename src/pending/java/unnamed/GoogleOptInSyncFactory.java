package unnamed;

/**
 * Builds the instance through FeatureFactory and passes it through Providers.wrap.
 */
public final class GoogleOptInSyncFactory implements ObjectProvider<GoogleOptInSync> {
    public static GoogleOptInSync create(PreferenceStore preferenceStore) {
        return Providers.wrap(FeatureFactory.createGoogleOptInSync(preferenceStore));
    }
}
