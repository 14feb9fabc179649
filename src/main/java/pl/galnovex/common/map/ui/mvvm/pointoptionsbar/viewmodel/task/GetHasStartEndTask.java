package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.viewmodel.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.RoutePoint;
import pl.galnovex.common.jni.route.RoutePoints;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

/**
 * Tells onEnd whether the route has a valid start point, and whether it has a route at all (a
 * valid start and end).
 */
public final class GetHasStartEndTask extends DirtyNativeTask {
    private final Function2<Boolean, Boolean, Unit> onEnd;
    private boolean hasStart;
    private boolean hasRoute;

    public GetHasStartEndTask(Function2<? super Boolean, ? super Boolean, Unit> onEnd) {
        this.onEnd = (Function2<Boolean, Boolean, Unit>) onEnd;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        onEnd.invoke(hasStart, hasRoute);
    }

    @Override
    public void runInNativeThread() {
        RoutePoints points = AmRoute.getRoutePoints();
        RoutePoint start = points.getStart();
        hasStart = start != null && start.isValidRoutePoint();
        hasRoute = points.canBeProcessed();
    }
}
