package unnamed;

public final class ConfigSupplier implements ObjectProvider<GpsPositionHolder> {
    public static GpsPositionHolder createConfig() {
        return Providers.checkNotNullFromProvides(FeatureFactory.createGpsPositionHolder());
    }
}
