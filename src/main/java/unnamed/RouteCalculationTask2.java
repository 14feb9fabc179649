/*
 * An action task that, on the native thread, marks the route active and then restarts,
 * recalculates or shows a route through the wrapper taken from the app component. Afterwards it
 * broadcasts that a route calculation was requested. The three flags set at construction pick the
 * branch: recalculate with restart restarts, recalculate alone prepares and then recalculates, and
 * no recalculate shows the route with keepRoute passed through. When the task ends, the service
 * locator entry for RouteSectionAction is reset.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.AppBase;

public class RouteCalculationTask2 extends ActionTask {
  public final AutoMapaWrapper routeService = AppBase.getAppComponent().autoMapaWrapper();
  public boolean recalculate;
  public boolean keepRoute;
  public boolean restart;

  public RouteCalculationTask2(boolean recalculate) {
    // Defaults keepRoute and restart to false; keepRoute matters only when recalculate is false,
    // and restart only when it is true.
    this(recalculate, false, false);
  }

  public RouteCalculationTask2(boolean recalculate, boolean keepRoute) {
    this(recalculate, keepRoute, false);
  }

  public RouteCalculationTask2(boolean recalculate, boolean keepRoute, boolean restart) {
    this.recalculate = recalculate;
    this.keepRoute = keepRoute;
    this.restart = restart;
  }

  @Override
  public void _applyStrategy(MapRenderingStrategy mapFacade, RenderingListener mapRenderingListener, DelayProvider params) {
    applyStrategy(mapFacade, mapRenderingListener, params);
  }

  /**
   * The route is marked active before any calculation call. The request is reported only after
   * that call returns.
   */
  @Override
  public void runInNativeThread() {
    AppBase.allowToShowRouteCalculationErrorDialog();
    RouteStateController.setRouteActive(true);

    if (recalculate) {
      if (restart) {
        routeService.restartRouteCalculation();
      } else {
        routeService.prepareRouteRecalculation();
        routeService.recalculateRoute();
      }
    } else {
      routeService.showRoute(keepRoute);
    }

    AppBase.getAppCtx().sendBroadcast(new android.content.Intent(pl.galnovex.common.util.PrefKeys.IntentActions.routeCalculationRequestedAction));
  }

  @Override
  public void onEnd() {
    super.onEnd();
    ServiceLocator.getInstance().resetForClass(RouteSectionAction.class);
  }
}
