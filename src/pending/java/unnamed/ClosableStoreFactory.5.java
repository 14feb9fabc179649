package unnamed;

public final class ClosableStoreFactory implements ObjectProvider<ClosableStore> {

    /**
     * Builds the presenter from the registry and saved state, then wraps it.
     */
    public static ClosableStore provide(ProviderRegistry vm, ResourceAccessor savedState) {
        ClosableStore store = ScreenFactories.createResourcePresenter(vm, savedState);
        return Providers.wrap(store);
    }
}
