/*
 * Builds a TripViewModelFactory by passing its five arguments in order to
 * ComponentFactory8.createService42; Dagger's checkNotNullFromProvides makes a null result fail
 * instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DependencyProvider implements ObjectProvider<TripViewModelFactory> {
  public static TripViewModelFactory provide(ResourceAccessor resourceAccessor, NavigationActions updateMapFollowModeInteractor, KeepScreenOnSetting followerScreenManager, ProviderRegistry instructionPanelDataSource, RouteStepCounter routeEtaUpdater) {
    TripViewModelFactory provide = Preconditions.checkNotNullFromProvides(ComponentFactory8.createService42(resourceAccessor, updateMapFollowModeInteractor, followerScreenManager, instructionPanelDataSource, routeEtaUpdater));
    return provide;
  }
}
