package unnamed;

/**
 * Returns the factory's GPS state holder after passing it through Providers.checkProvided.
 */
public final class GpsStateHolderProvider implements ObjectProvider<GpsStateHolder> {
    public static GpsStateHolder provide() {
        return Providers.checkProvided(FeatureFactory.createGpsStateHolder());
    }
}
