/*
 * Creates the track-location repository from a preference store through AppHelper, and throws if
 * the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TrackLocationMapper implements Provider2<TrackLocationRepository> {

    public static TrackLocationRepository load(PreferenceStore4 bundle) {
        return Preconditions.checkNotNullFromProvides(AppHelper.createTrackLocationRepository(bundle));
    }
}
