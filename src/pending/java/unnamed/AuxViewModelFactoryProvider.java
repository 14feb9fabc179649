/*
 * Builds an AuxViewModelFactory by handing its four dependencies, in order, to
 * ModuleBuilder.provideViewModelFactory.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AuxViewModelFactoryProvider implements Provider2<AuxViewModelFactory> {

  /**
   * Builds the view model factory from its dependencies.
   */
  public static AuxViewModelFactory create(ResourceAccessor pResourceProvider,
      NavigationActions pNavigationActionsProvider, ProviderRegistry pAppSchedulersProvider,
      IncludeVehicleDataInRoutesSetting pIncludeVehicleDataInRoutesSettingProvider) {
    // Dagger's checkNotNullFromProvides throws NullPointerException when the module returns null;
    // otherwise it passes the result through unchanged.
    return Preconditions.checkNotNullFromProvides(ModuleBuilder.provideViewModelFactory(pResourceProvider, pNavigationActionsProvider, pAppSchedulersProvider, pIncludeVehicleDataInRoutesSettingProvider));
  }
}
