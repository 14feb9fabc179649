package pl.galnovex.common.map.task.route;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.RouteStateController;
import unnamed.EventBus2;
import unnamed.RouteCalculatedTask;
import unnamed.TtlBound;
import unnamed.TtlCalculator;

/**
 * Shows the whole route when {@link #wholeRoute} is <code>true</code>,
 * otherwise shows the next maneuver
 */
public class ShowRouteTask extends DirtyNativeTask implements TtlBound
{

    /*
     * wholeRoute - Determine if show next maneuver or whole route
     * nextManeuverShow - passed on when showing the next maneuver
     */
    public boolean wholeRoute;
    public boolean nextManeuverShow;

    public ShowRouteTask(boolean wholeRoute)
    {
        this(wholeRoute, false);
    }

    public ShowRouteTask(boolean wholeRoute, boolean nextManeuverShow)
    {
        super();
        this.wholeRoute = wholeRoute;
        this.nextManeuverShow = nextManeuverShow;
    }

    /**
     * Ends by dropping any RouteCalculatedTask still queued, so it no longer runs after the route is
     * shown.
     */
    @Override
    public void onEnd()
    {
        super.onEnd();
        EventBus2.getInstance().remove(RouteCalculatedTask.class);
    }

    @Override
    public void runInNativeThread()
    {
        // allow to show error dialog when calculating route fails
        AppBase.allowToShowRouteCalculationErrorDialog();
        // The route is marked active before it is shown.
        RouteStateController.setRouteActive(true);
        // nextManeuverShow is used only when wholeRoute is false.
        if (wholeRoute)
            GpsStateAwareApplication.getAutoMapa().showWholeRoute(false);
        else
            GpsStateAwareApplication.getAutoMapa().showRoute(nextManeuverShow);
    }

    /**
     * Starts at 10000 divided by calculateTtl and counts down by one per nextTtl call.
     */
    private int ttl = 10000 / calculateTtl();

    @Override
    public int nextTtl()
    {
        return ttl--;
    }

    @Override
    public int calculateTtl()
    {
        return TtlCalculator.calculate(this);
    }

}
