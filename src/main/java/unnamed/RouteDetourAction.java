/*
 * Applies a detour for one route id by submitting a SetRouteDetourTask to the event bus, then
 * reporting the same id to analytics.
 */
package unnamed;

import pl.galnovex.common.detour.task.SetRouteDetourTask;
import kotlin.jvm.internal.Intrinsics;

public final class RouteDetourAction {
    public final int routeId;
    public final AnalyticsWrapper analyticsWrapper;

    public RouteDetourAction(int routeId, AnalyticsWrapper analyticsWrapper) {
        // A null wrapper fails here at construction rather than later inside applyDetour.
        Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
        this.routeId = routeId;
        this.analyticsWrapper = analyticsWrapper;
    }

    public final void applyDetour() {
        EventBus2.getInstance().submit(new SetRouteDetourTask(this.routeId));
        this.analyticsWrapper.onSetDetour(this.routeId);
    }
}
