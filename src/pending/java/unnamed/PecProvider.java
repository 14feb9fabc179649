package unnamed;

import dagger.internal.Preconditions;

public final class PecProvider implements ObjectProvider<ViewModelFactory13> {
   /**
    * Passes the four dependencies to ComponentFactory8.createService10 and returns that result
    * through Preconditions.checkNotNullFromProvides.
    */
   public static ViewModelFactory13 create(ResourceAccessor aqWidgetMapResources, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter drawer) {
      return Preconditions.checkNotNullFromProvides(ComponentFactory8.createService10(aqWidgetMapResources, navigationActions, providerRegistry, drawer));
   }
}
