package unnamed;

import android.content.Intent;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.jni.route.SectionAccept;
import pl.galnovex.common.route.routeselection.model.WaitForCurrentLocationActionType;

/**
 * For a route that starts at the current location: sets the route type and parameters, then asks
 * (BroadcastActions.Navigation.WAIT_FOR_LOCATION) for the route to be shown, navigated or played
 * as a demo once the location is known.
 */
public class ModeRouteTask extends AbstractNativeTask {
    public final RouteType routeType;
    public final SectionAccept sectionAccept;
    public final long departureSeconds;
    public final WaitForCurrentLocationActionType mode;
    /** A background recalculation (Flutter's route channel): the route is started in silent mode. */
    public final boolean silentMode;

    public ModeRouteTask(RouteType routeType, SectionAccept sectionAccept, long departureSeconds, WaitForCurrentLocationActionType mode) {
        this(routeType, sectionAccept, departureSeconds, mode, false);
    }

    public ModeRouteTask(RouteType routeType, SectionAccept sectionAccept, long departureSeconds, WaitForCurrentLocationActionType mode, boolean silentMode) {
        this.routeType = routeType;
        this.sectionAccept = sectionAccept;
        this.departureSeconds = departureSeconds;
        this.mode = mode;
        this.silentMode = silentMode;
    }

    @Override
    public void runInNativeThread() {
        AmRoute.confirmTempRoutePointsList();
        AmRoute.setRouteType(routeType);
        AmRoute.setRouteParameters(sectionAccept, departureSeconds);
        Intent intent = new Intent(BroadcastActions.Navigation.WAIT_FOR_LOCATION);
        intent.putExtra("DEPARTURE_TIME_IN_SEC", departureSeconds);
        intent.putExtra("ACTION_TYPE", mode);
        intent.putExtra("SILENT_MODE", silentMode);
        AppBase.getAppCtx().sendBroadcast(intent);
    }
}
