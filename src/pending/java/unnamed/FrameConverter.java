package unnamed;

/**
 * Creates the feature from the store and hands it to Providers.checkProvided before returning it.
 */
public final class FrameConverter implements ObjectProvider<ProvidedFeature> {
    public static ProvidedFeature fromSource(PreferenceStore4 preferenceStore4) {
        return Providers.checkProvided(FeatureFactory.createFeature(preferenceStore4));
    }
}
