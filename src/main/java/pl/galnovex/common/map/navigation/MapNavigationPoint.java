package pl.galnovex.common.map.navigation;

import android.graphics.PointF;

import java.util.Locale;

import pl.galnovex.common.jni.route.RoutePoint;

import unnamed.MapRenderTask;
import unnamed.NavigationPointTask;
import unnamed.EventBus2;

/**
 * A PointF position plus flags for how the point is shown; each move clears the flags and the
 * route point before taking the new position.
 */
public class MapNavigationPoint extends PointF {

    public boolean switchRoute = false;
    public RoutePoint routePoint = null;
    public boolean enabled = true;
    public boolean tooltip = false;
    public boolean showPoi;
    public boolean showContextMenu;

    /**
     * Only clears flags; enabled starts true and tooltip starts false.
     */
    public MapNavigationPoint() {
        super();
        disableShowPoi();
        disableContextMenu();
        disableSwitchRoute();
    }

    public boolean isSwitchRoute() {
        return switchRoute;
    }


    /**
     * @param x - x
     * @param y - y
     * @param switchRoute - switch route flag
     * @param showCtxMenu - show context menu
     * @param onFinish - on finish move
     */
    public void moveTo(float x, float y, boolean switchRoute, boolean showCtxMenu, Runnable onFinish) {
        // Clears tooltip, POI, context menu, switch-route and the route point so nothing from the
        // previous move carries over; enabled is left as it is.
        reset();

        // Truncates toward zero, e.g. 12.9 becomes 12 and -3.7 becomes -3; the queued task and
        // this point both use the truncated values.
        final int finalDestX = (int) x;
        final int finalDestY = (int) y;


        // drop pending render tasks before queueing the move
        EventBus2.getInstance().cancelAll(MapRenderTask.class);
        NavigationPointTask task = new NavigationPointTask(this, finalDestX, finalDestY, switchRoute, showCtxMenu, onFinish);
        EventBus2.getInstance().post(task);
        set(finalDestX, finalDestY);
    }

    /**
     * @param destination - PointF x,y
     * @param switchRoute - switch route flag
     * @param onFinish - on finish move
     */
    public void moveToPoint(final PointF destination, boolean switchRoute, Runnable onFinish) {
        // The context menu is always off on this path; destination must not be null.
        moveTo(destination.x, destination.y, switchRoute, false, onFinish);
    }


    public void enableSwitchRoute() {
        switchRoute = true;
    }

    public void disableSwitchRoute() {
        switchRoute = false;
    }


    /**
     * @param x - x
     * @param y - y
     * @param switchRoute - switch route flag
     */
    public void moveToCoords(float x, float y, boolean switchRoute) {
        moveTo(x, y, switchRoute, false, null);
    }

    public RoutePoint getRoutePoint() {
        return routePoint;
    }

    public boolean isShowContextMenu() {
        return showContextMenu;
    }

    public final void clearRoutePoint() {
        routePoint = null;
    }

    public boolean isTooltip() {
        return tooltip;
    }

    public void reset() {
        disableTooltip();
        disableShowPoi();
        disableContextMenu();
        disableSwitchRoute();
        clearRoutePoint();
    }

    public void disable() {
        enabled = false;
    }

    public void enableShowPoi() {
        showPoi = true;
    }

    public void disableShowPoi() {
        showPoi = false;
    }

    public void disableContextMenu() {
        showContextMenu = false;
    }

    public final void disableTooltip() {
        tooltip = false;
    }


    @Override
    public String toString() {
        return String.format(Locale.US,
                "%s[x:%.1f y:%.1f enabled:%b tooltip:%b showPoi:%b showContextMenu:%b switchRoute %b]",
                getClass().getSimpleName(), x, y, enabled,tooltip, showPoi, showContextMenu, switchRoute);
    }

    /**
     * Leaves enabled unchanged while the tooltip flag is set; after a move it is clear, so this
     * enables.
     */
    public void enableUnlessTooltip() {
        if(!isTooltip()) {
            enabled = true;
        }
    }

    public void enableTooltip() {
        tooltip = true;
    }

    public void enableContextMenu() {
        showContextMenu = true;
    }

    public boolean hasRoutePoint() {
        return routePoint !=null;
    }

    /**
     * A route point whose context menu is asked for: its description is to be sent on (the tap's
     * RoutePointUpdater).
     */
    public boolean isSendPending() {
        return showContextMenu && hasRoutePoint();
    }

}
