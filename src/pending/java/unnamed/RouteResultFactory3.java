/*
 * Static provider that passes the navigation actions, resources, road-label setting and provider
 * registry to RouteModule.provideRouteResult.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteResultFactory3 implements ObjectProvider<RouteResult> {
  /**
   * Creates RouteResult
   */
  public static RouteResult createRouteResult(NavigationActions navigationActions,
      ResourceAccessor resourceAccessor, RoadLabelsSetting roadLabelsSetting, ProviderRegistry providerRegistry) {
    // A null result from the module throws dagger's NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(RouteModule.provideRouteResult(navigationActions, resourceAccessor, roadLabelsSetting, providerRegistry));
  }
}
