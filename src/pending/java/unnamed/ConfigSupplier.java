/*
 * createConfig returns FeatureFactory's GpsPositionHolder, and Dagger's checkNotNullFromProvides
 * throws if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ConfigSupplier implements ObjectProvider<GpsPositionHolder> {
    public static GpsPositionHolder createConfig() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createGpsPositionHolder());
    }
}
