/*
 * Static factory that builds an AnalyticsTracker3 from a FeatureModule through FeatureFactory.
 * Dagger's checkNotNullFromProvides throws NullPointerException if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProfileSourceConverter implements ObjectProvider<AnalyticsTracker3> {

    public static AnalyticsTracker3 convert(FeatureModule module) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.create(module));
    }
}
