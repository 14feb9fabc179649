package unnamed;

public final class NglFactory implements ObjectProvider<NglViewModel> {
  /**
   * Builds through ViewModelFactories and passes the result through Providers.checkNotNull before
   * returning it.
   */
  public static NglViewModel create(ApiConfig2 apiConfig2, CloudControlPresenter cloudControlPresenter, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter, ItemGroup itemGroup) {
    NglViewModel newInstance = ViewModelFactories.createNgl(apiConfig2, cloudControlPresenter, resourceAccessor, navigationActions, providerRegistry, routeStepCounter, itemGroup);
    return Providers.checkNotNull(newInstance);
  }
}
