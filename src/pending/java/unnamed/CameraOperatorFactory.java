/*
 * Static factory that builds a NavigationViewModelFactory2 by passing all four arguments to
 * AutomaticFunctionsModule.provideAutomaticFunctionsPresenter. The result then goes through
 * Dagger's checkNotNullFromProvides, which throws if the provider returned null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CameraOperatorFactory implements ObjectProvider<NavigationViewModelFactory2> {

    public static NavigationViewModelFactory2 create(ProviderRegistry providerRegistry,
                                                     ResourceAccessor resources,
                                                     AutoRotateToDirectionSetting autoRotateSetting,
                                                     NavigationActions actions) {
        return Preconditions.checkNotNullFromProvides(AutomaticFunctionsModule.provideAutomaticFunctionsPresenter(providerRegistry, resources,
                autoRotateSetting, actions));
    }
}
