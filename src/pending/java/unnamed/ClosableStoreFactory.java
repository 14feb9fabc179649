package unnamed;

public final class ClosableStoreFactory implements ObjectProvider<ClosableStore> {
    public static ClosableStore create(AutoMapaWrapper autoMapaWrapper, AppSettings3 appSettings, StringCallback2 stringCallback, ResourceAccessor resourceAccessor, TrafficRepository trafficRepository, EditionUseCase editionUseCase, PreferenceStore4 preferenceStore, MapEngine mapEngine, Presenter2 presenter, ProviderRegistry providerRegistry) {
        // All ten dependencies are passed through in order; a null result is rejected instead of
        // being returned.
        ClosableStore store = Providers.checkNotNullFromProvides(ScreenFactories.newInstance(autoMapaWrapper, appSettings, stringCallback, resourceAccessor, trafficRepository, editionUseCase, preferenceStore, mapEngine, presenter, providerRegistry));
        return store;
    }
}
