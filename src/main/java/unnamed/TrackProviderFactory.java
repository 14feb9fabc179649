/*
 * Dagger-style provider that creates the GPS latency compensation preference from the store and
 * session holder, rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TrackProviderFactory implements ObjectProvider<GpsLatencyCompensationPreference> {
    public static GpsLatencyCompensationPreference create(PreferenceStore4 aqPreferenceStore, ResourceAccessor sessionHolder) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createGpsLatencyCompensationPreference(aqPreferenceStore, sessionHolder));
    }
}
