package unnamed;

public final class DataFactory2 implements Provider2<Presenter> {
    /**
     * Returns FeatureFactory's presenter, passed through Providers.provide.
     */
    public static Presenter create() {
        return Providers.provide(FeatureFactory.providePresenter());
    }
}
