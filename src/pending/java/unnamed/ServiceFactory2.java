package unnamed;

public final class ServiceFactory2 implements Provider2<ValueStore2> {
    /**
     * Returns FeatureFactory's value store, passed through Providers.provide.
     */
    public static ValueStore2 create() {
        return Providers.provide(FeatureFactory.provideValueStore());
    }
}
