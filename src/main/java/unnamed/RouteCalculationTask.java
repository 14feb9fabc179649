/*
 * Native-thread task that starts a route calculation from an optional section filter, route
 * parameters, route type and traffic mode. When run, it marks the route inactive and chains an
 * empty native task followed by a calculation task. The calculation task applies the given
 * settings to AmRoute, records the route in history and makes one of three calculation calls.
 * specifyRenderingStrategy requests immediate rendering.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.jni.route.SectionAccept;

public final class RouteCalculationTask extends ActionTask {

    public final RouteType routeType;
    /**
     * The value -1 marks the route parameters as unset, and the single-argument constructor keeps
     * it.
     */
    public long routeParams = -1L;
    public SectionAccept sectionAccept = null;
    /**
     * Looked up from the app component while the task is being constructed, so that component must
     * be available by then.
     */
    public final AutoMapaWrapper preferences = AppBase.getAppComponent().getAutoMapaWrapper();
    public boolean useTraffic;
    public final boolean allowTraffic;

    public RouteCalculationTask(RouteType routeType, SectionAccept sectionAccept, Long routeParams) {
        // routeParams is unboxed into the long field by the target constructor, so passing null
        // throws NullPointerException.
        this(routeType, sectionAccept, routeParams, false, false);
    }

    public RouteCalculationTask(RouteType routeType) {
        this.routeType = routeType;
        // useTraffic keeps its default of false, sectionAccept stays null and routeParams stays
        // -1.
        this.allowTraffic = false;
    }

    public RouteCalculationTask(RouteType routeType,
                                SectionAccept sectionAccept,
                                Long routeParams,
                                boolean useTraffic,
                                boolean allowTraffic) {
        this.routeType = routeType;
        this.sectionAccept = sectionAccept;
        this.routeParams = routeParams;
        this.useTraffic = useTraffic;
        this.allowTraffic = allowTraffic;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy strategy, RenderingListener target, DelayProvider callback) {
        applyStrategy(strategy, target, callback);
    }

    @Override
    public void runInNativeThread() {
        // The route is marked inactive before anything is chained, even when useTraffic is true.
        RouteStateController.setRouteActive(false);
        // This chained task does nothing when run; the actual work happens in the task chained
        // after it.
        chainExecute(new AbstractNativeTask() {
            @Override
            public void runInNativeThread() {
            }
        }).chainExecute(new ActionTask() {
            @Override
            public void _applyStrategy(MapRenderingStrategy strategy, RenderingListener target, DelayProvider callback) {
                applyStrategy(strategy, target, callback);
            }

            @Override
            public void runInNativeThread() {
                // The parameters and type are set before the calculation call so that the call can
                // use them. A null sectionAccept or routeType skips its setter.
                if (RouteCalculationTask.this.sectionAccept != null) {
                    AmRoute.setRouteParameters(RouteCalculationTask.this.sectionAccept, RouteCalculationTask.this.routeParams);
                }
                if (RouteCalculationTask.this.routeType != null) {
                    AmRoute.setRouteType(RouteCalculationTask.this.routeType);
                }
                AmRoute.addRouteToHistory();

                // In traffic mode a calculation starts only if traffic is enabled in preferences;
                // otherwise nothing is calculated and no error dialog is allowed. Outside traffic
                // mode, the error dialog is allowed first. Then, without sectionAccept, a plain
                // calculation runs with allowTraffic. With sectionAccept, the calculation also
                // uses routeParams.
                if (RouteCalculationTask.this.useTraffic) {
                    if (RouteCalculationTask.this.preferences.isTrafficEnabled()) {
                        AmRoute.roadCalculateFromTraffic(0);
                    }
                } else {
                    AppBase.allowToShowRouteCalculationErrorDialog();
                    if (RouteCalculationTask.this.sectionAccept == null) {
                        AmRoute.roadCalculateOnly(RouteCalculationTask.this.allowTraffic);
                    } else {
                        AmRoute.calculateRoute(RouteCalculationTask.this.routeParams, RouteCalculationTask.this.sectionAccept, RouteCalculationTask.this.allowTraffic);
                    }
                }
            }
        });
    }

    @Override
    public MapRenderingStrategy specifyRenderingStrategy() {
        return MapRenderingStrategy.FORCE_RENDER_IMMEDIATELY;
    }
}
