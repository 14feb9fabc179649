package unnamed;

/**
 * create builds through FeatureFactory, then passes the result through Providers.wrap.
 */
public final class GeoResultFactory implements ObjectProvider<GeoModel> {

    public static GeoModel create() {
        GeoModel result = FeatureFactory.createGeoModel();
        return Providers.wrap(result);
    }
}
