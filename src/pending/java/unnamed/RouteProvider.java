package unnamed;

public final class RouteProvider implements ObjectProvider<SoundSettingsViewModelFactory> {

    /**
     * The four dependencies go to createStore in the same order.
     */
    public static SoundSettingsViewModelFactory provide(ResourceAccessor resourceAccessor, NavigationActions navigationActions, SoundDelayUseCase soundDelayUseCase, ProviderRegistry providerRegistry) {

        return Providers.of(BluetoothViewModels.createStore(resourceAccessor, navigationActions, soundDelayUseCase, providerRegistry));
    }
}
