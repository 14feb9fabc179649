package unnamed;

public final class SwitchViewModelFactoryProvider implements ObjectProvider<SwitchViewModelFactory> {
    public static SwitchViewModelFactory provideSwitchViewModelFactory(final ProviderRegistry providerRegistry,
                                          final ResourceAccessor resourceAccessor,
                                          final AutomaticNightModeOptionUseCase automaticNightModeOptionUseCase,
                                          final NavigationActions navigationActions) {
        // All four dependencies are forwarded unchanged and in this order to
        // AutomaticFunctionsModule.provideSwitchController, which builds the returned factory.
        return Providers.of(AutomaticFunctionsModule.provideSwitchController(providerRegistry,
                resourceAccessor,
                automaticNightModeOptionUseCase,
                navigationActions));
    }
}
