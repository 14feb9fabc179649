/*
 * Dagger-style factory for the Ngl view model: the static create method hands its seven
 * collaborators unchanged, in the same order, to ViewModelFactories.createNgl, so a null result
 * throws instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class NglFactory implements ObjectProvider<NglViewModel> {
  /**
   * Builds through ViewModelFactories and passes the result through Preconditions.checkNotNullFromProvides before
   * returning it.
   */
  public static NglViewModel create(ApiConfig2 apiConfig2, CloudControlPresenter cloudControlPresenter, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter, ItemGroup itemGroup) {
    NglViewModel newInstance = ViewModelFactories.createNgl(apiConfig2, cloudControlPresenter, resourceAccessor, navigationActions, providerRegistry, routeStepCounter, itemGroup);
    return Preconditions.checkNotNullFromProvides(newInstance);
  }
}
