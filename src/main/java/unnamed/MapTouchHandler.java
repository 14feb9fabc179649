/*
 * Base for map touch states. onTouchEvent takes the controller's last MotionEvent, returns true at
 * once when the controller is flagged, and otherwise routes the masked action to an overridable
 * hook, sometimes with a controller call before or after it. Every hook returns false unless
 * overridden. activate and deactivate are the final entry points into onActivate and onDeactivate.
 * startAnimation replaces the controller state, and scheduleUpdate moves the navigation point with
 * a RoutePointUpdater attached.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.route.RoutePoint;
import pl.galnovex.common.map.multitouch.MapController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MapTouchHandler {
    /**
     * Backs createDefault, whose create supplies an IdleMapState.
     */
    public static final Companion companion = new Companion(null);
    public static final Logger4 logger = null;

    public static final MapTouchHandler createDefault() {
        return companion.create();
    }

    public final void activate(
        MapController mapController) {
        // Kotlin's checkNotNullParameter throws on a null argument; the same guard opens every
        // hook in this class.
        Intrinsics.checkNotNullParameter(mapController, "mapController");
        onActivate(mapController);
    }

    public final boolean onTouchEvent(
        MapController ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        MotionEvent event = ctx.getLastEvent();
        // A flagged controller consumes the event before the timer reset and before any hook.
        if (ctx.isFlagged()) {
            return true;
        }
        TamperGuard.getInstance().resetTimer();
        // ANDing getAction with its masked form leaves only the action bits, so POINTER_DOWN and
        // POINTER_UP match whichever finger changed.
        int action = event.getAction() & event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The controller is told of the touch start before the subclass hook runs.
                ctx.onTouchStart(event);
                return onTouchDown(ctx);
            case MotionEvent.ACTION_UP:
                return onTouchUp(ctx);
            case MotionEvent.ACTION_MOVE:
                // Only forwarded when the controller reports the move as handled
                return ctx.handleTouchMove(event) ? onTouchMove(ctx) : true;
            case MotionEvent.ACTION_POINTER_DOWN:
                ctx.onPointerDown(event);
                return onPointerDown(ctx);
            case MotionEvent.ACTION_POINTER_UP:
                // The hook runs before onPinchEnd, so a subclass handling the lifted pointer acts
                // before the controller ends the pinch.
                boolean handled = onPointerUp(ctx);
                ctx.onPinchEnd();
                return handled;
            default:
                if (logger != null) {
                    logger.verbose("Unhandled touch event! Action: %s", event.getAction());
                }
                // Actions without a case, such as ACTION_CANCEL, land here and report false.
                return defaultResult();
        }
    }

    public void onActivate(MapController mapController) {
        Intrinsics.checkNotNullParameter(mapController, "mapController");

        Logger4 logger = MapTouchHandler.logger;
        if (logger != null) {
            logger.info("activated %s", getClass().getSimpleName());
        }
    }

    /**
     * Shared default for every hook, so onTouchEvent returns false for any hook a subclass leaves
     * alone.
     */
    public final boolean defaultResult() {
        return false;
    }

    public void onAttach(

        MapController mapController) {
        Intrinsics.checkNotNullParameter(mapController, "mapController");
    }

    public final void onDeactivate(

        MapController mapController) {
        Intrinsics.checkNotNullParameter(mapController, "mapController");
        Logger4 logger = MapTouchHandler.logger;

        if (logger != null) {
            logger.info("deactivated %s", getClass().getSimpleName());
        }
    }

    public void onDetach(

        MapController mapController) {
        Intrinsics.checkNotNullParameter(mapController, "mapController");
    }

    public boolean onTouchDown(

        MapController mapController) {
        Intrinsics.checkNotNullParameter(mapController, "mapController");

        return defaultResult();
    }

    public boolean onTouchMove(

        MapController mapController) {
        Intrinsics.checkNotNullParameter(mapController, "mapController");

        return defaultResult();
    }

    public boolean onTouchUp(

        MapController mapController) {
        Intrinsics.checkNotNullParameter(mapController, "mapController");

        return defaultResult();
    }

    public boolean onPointerDown(

        MapController mapController) {
        Intrinsics.checkNotNullParameter(mapController, "mapController");

        return defaultResult();
    }

    public boolean onPointerUp(

        MapController mapController) {
        Intrinsics.checkNotNullParameter(mapController, "mapController");

        return defaultResult();
    }

    public final void reset() {
    }

    public boolean isEnabled() {
        return false;
    }

    @Override
    public String toString() {
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        return simpleName;
    }

    public final void startAnimation(

        MapController mapController) {
        Intrinsics.checkNotNullParameter(mapController, "mapController");

        // Replaces the controller's current state with a smooth-zoom state that uses a
        // decelerating interpolator and is anchored at the controller's midPoint.
        MapSmoothZoomState mapSmooth = new MapSmoothZoomState(new DecelerateInterpolator(), 2.0f, 0.5d);
        mapSmooth.withAnchor(mapController.midPoint);
        mapController.setState(mapSmooth);
    }

    public final void scheduleUpdate(
        MapController mapController) {
        Intrinsics.checkNotNullParameter(mapController, "mapController");

        // The navigation point moves to downPoint with the true flag and a RoutePointUpdater for
        // this controller; the route controller is refreshed right afterwards without waiting for
        // the updater.
        mapController.navigationPoint
            .moveToPoint(mapController.downPoint, true, new RoutePointUpdater(mapController));

        MapRouteController.getInstance().refresh();
    }

    public final void deactivate(

        MapController mapController) {
        Intrinsics.checkNotNullParameter(mapController, "mapController");
        onDeactivate(mapController);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MapTouchHandler create() {
            return new IdleMapState();

        }

        public Companion() {
        }
    }

    /**
     * Acts on the navigation point's route point: it queues a delivery entity, initializes the
     * current location host, or releases it, and then resets gesture and navigation state if no
     * route point remains.
     */
    public static final class RoutePointUpdater implements Runnable {
        public final

        MapController mapController;

        public RoutePointUpdater(MapController mapController) {
            Intrinsics.checkNotNullParameter(mapController, "mapController");

            this.mapController = mapController;
        }

        public final boolean hasRoutePoint() {
            return mapController.navigationPoint.hasRoutePoint();
        }

        public final void sendRoutePointInfo() {
            RoutePoint routePoint = mapController.navigationPoint.getRoutePoint();
            // Each checkNotNull throws if the description lacks that value, so nothing is queued
            // for an incomplete route point.
            DeliveryRepository repository = AppBase
                .getAppComponent().getDeliveryRepository();
            String address = routePoint.getRoutePointDescription().getDescription();
            Intrinsics.checkNotNull(address);
            String title = routePoint.getRoutePointDescription().getBalloonUrl();

            Intrinsics.checkNotNull(title);
            Integer index = routePoint.getRoutePointDescription().getRoutePointIndex();

            Intrinsics.checkNotNull(index);
            int indexValue = index;
            // The values go in as read: the description, the getBalloonUrl value, and the unboxed
            // index.
            repository.enqueueDeliveryEntity(new DeliveryEntity(address, title, indexValue));
        }

        @Override
        public void run() {
            // A pending send takes priority over a tooltip, and a tooltip over a plain route
            // point; only one branch runs.
            if (mapController.navigationPoint.isSendPending()) {
                sendRoutePointInfo();
            } else if (mapController.navigationPoint.isTooltip()) {
                MapViewHost local = mapController.getMapView().getCurrentLocation();
                // getCurrentLocation can return null, and then nothing is initialized; the release
                // branch below has the same guard.
                if (local != null) {
                    local.initialize();
                }
            } else if (mapController.navigationPoint.hasRoutePoint()) {
                MapViewHost local2 = mapController.getMapView().getCurrentLocation();
                if (local2 != null) {
                    local2.release3();
                }
            }
            // Checked again after the branch, whichever branch ran.
            if (!hasRoutePoint()) {
                mapController.getGestureListener().reset();
                mapController.navigationPoint.reset();
            }
        }


    }
}
