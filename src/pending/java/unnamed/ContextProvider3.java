package unnamed;

public final class ContextProvider3 implements ObjectProvider<MapEngine> {
    /**
     * Builds the map engine from the given settings and passes it through Providers.wrap.
     */
    public static MapEngine provide(AppSettings3 appSettings3) {
        return Providers.wrap(FeatureFactory.createMapEngine(appSettings3));
    }
}
