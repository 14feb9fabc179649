/*
 * Provider that creates a FirebaseAnalyticsTracker through FeatureFactory and rejects a null
 * result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class StatusFactory implements ObjectProvider<FirebaseAnalyticsTracker> {
    public static FirebaseAnalyticsTracker create() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createFirebaseAnalyticsTracker());
    }
}
