package unnamed;

import dagger.internal.Preconditions;

public final class RouteFactory5 implements ObjectProvider<ViewModelFactory34> {
  /**
   * Builds through ComponentFactory8.createService20 with the five dependencies in this order,
   * then passes the result through Preconditions.checkNotNullFromProvides.
   */
  public static ViewModelFactory34 create(
      ResourceAccessor resourceAccessor,
      NavigationActions navigationActions,
      ToolbarSettingPreference toolBarSettingPreference,
      ProviderRegistry useCaseProviderRegistry,
      RouteStepCounter routeStepCounter) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory8.createService20(resourceAccessor, navigationActions, toolBarSettingPreference, useCaseProviderRegistry, routeStepCounter));
  }
}
