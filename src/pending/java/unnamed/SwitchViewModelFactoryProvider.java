/*
 * Dagger provider method returning the SwitchViewModelFactory made by
 * AutomaticFunctionsModule.provideSwitchController from the four given dependencies.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SwitchViewModelFactoryProvider implements ObjectProvider<SwitchViewModelFactory> {
    public static SwitchViewModelFactory provideSwitchViewModelFactory(final ProviderRegistry providerRegistry,
                                          final ResourceAccessor resourceAccessor,
                                          final AutomaticNightModeOptionUseCase automaticNightModeOptionUseCase,
                                          final NavigationActions navigationActions) {
        // The four arguments are forwarded in declaration order, and checkNotNullFromProvides
        // throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(AutomaticFunctionsModule.provideSwitchController(providerRegistry,
                resourceAccessor,
                automaticNightModeOptionUseCase,
                navigationActions));
    }
}
