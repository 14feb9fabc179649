package unnamed;

/**
 * Builds ReferrerPrefs from the given store, passing the result through Providers.wrap.
 */
public final class ReferrerPrefsProvider implements ObjectProvider<ReferrerPrefs> {
    public static ReferrerPrefs create(PreferenceStore4 preferenceStore4) {
        return Providers.wrap(FeatureFactory.createReferrerPrefs(preferenceStore4));
    }
}
