package unnamed;

public final class DataProvider implements ObjectProvider<DeferredData> {

    /**
     * Passes deferredResult to FeatureFactory and returns the result through Providers.of.
     */
    public static DeferredData provide(DeferredResult deferredResult) {
        return Providers.of(FeatureFactory.createDeferredData(deferredResult));
    }
}
