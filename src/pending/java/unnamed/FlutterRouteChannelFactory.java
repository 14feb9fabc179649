/*
 * Builds the route calculation channel for a Flutter activity. It passes all sixteen dependencies,
 * in the same order, to ChannelRegistry.createRouteCalculationChannel and returns the result after
 * ProvisionChecks.checkProvided. The class holds no state, and the BinaryMessenger is passed along
 * like the other arguments.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;

public final class FlutterRouteChannelFactory implements ObjectProvider<RouteChannel> {
  public static RouteChannel create(AMFlutterOnlyOneFragmentActivity activity,
      ActivityNavigator navigator, ScreenRouter router, RouteStore routeStore, PreferenceStore4 preferenceStore4,
      RouteShownUseCase routeShownUseCase, GeoCoded GeoCoded, LocationSource locationSource,
      RouteCalculator routeCalculator, MapSettings mapSettings, AppState appState, GuidanceSession guidanceSession,
      EventReporter eventReporter, PermissionChecker permissionChecker, DialogPresenter dialogPresenter,
      BinaryMessenger messenger) {
    // The argument order must match createRouteCalculationChannel's parameter list exactly,
    // because every value is forwarded by position.
    return ProvisionChecks.checkProvided(ChannelRegistry.createRouteCalculationChannel(activity,
        navigator, router, routeStore, preferenceStore4, routeShownUseCase,
        GeoCoded, locationSource, routeCalculator, mapSettings, appState, guidanceSession, eventReporter,
        permissionChecker, dialogPresenter, messenger));
  }
}
