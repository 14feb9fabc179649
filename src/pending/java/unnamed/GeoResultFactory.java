package unnamed;

import dagger.internal.Preconditions;

/**
 * create builds through FeatureFactory, then passes the result through Preconditions.checkNotNullFromProvides.
 */
public final class GeoResultFactory implements ObjectProvider<GeoModel> {

    public static GeoModel create() {
        GeoModel result = FeatureFactory.createGeoModel();
        return Preconditions.checkNotNullFromProvides(result);
    }
}
