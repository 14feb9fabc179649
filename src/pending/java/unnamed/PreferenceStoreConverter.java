/*
 * Builds a TrackingConsentStore from a PreferenceStore4 through FeatureFactory, and the
 * Preconditions check throws if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PreferenceStoreConverter implements Apq<TrackingConsentStore> {
    public static TrackingConsentStore create(PreferenceStore4 preferenceStore4) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createTrackingConsentStore(preferenceStore4));
    }
}
