package unnamed;

import dagger.internal.Preconditions;

/**
 * Creates the feature from the store and hands it to Preconditions.checkNotNullFromProvides before returning it.
 */
public final class FrameConverter implements ObjectProvider<ProvidedFeature> {
    public static ProvidedFeature fromSource(PreferenceStore4 preferenceStore4) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createFeature(preferenceStore4));
    }
}
