package unnamed;

public final class AppDispatcherFactory implements ObjectProvider<AppDispatcher> {

    /**
     * Returns FeatureFactory's dispatcher through Providers.checkNotNull.
     */
    public static AppDispatcher provide() {
        return Providers.checkNotNull(FeatureFactory.createAppDispatcher());
    }
}
