package unnamed;

import dagger.internal.Preconditions;

/**
 * Returns the factory's GPS state holder after passing it through Preconditions.checkNotNullFromProvides.
 */
public final class GpsStateHolderProvider implements ObjectProvider<GpsStateHolder> {
    public static GpsStateHolder provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createGpsStateHolder());
    }
}
