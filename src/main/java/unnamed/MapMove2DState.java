/*
 * Handles a touch-move while the map is dragged. It measures the displacement from the down point
 * and the time between the last two events, then updates a smoothed velocity. It marks the shared
 * MapContainer dirty and queues a MapScrollTask on the controller.
 */
package unnamed;

import pl.galnovex.common.map.multitouch.MapController;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MapMove2DState extends MapMoveState {
    public static final Sentinel INSTANCE = new Sentinel(null);
    public static final Logger4 logger11 = null;

    public MapMove2DState() {
        if (logger11 != null) {
            logger11.info("MapStateConstructor: MapMove2DState()");
        }
    }

    @Override // MapMoveState
    public boolean onTouchMove(MapController mapController) {
        Intrinsics.checkNotNull(mapController, "mapController");
        super.onTouchMove(mapController);
        mapController.updateCurrentPoint();
        float f = mapController.currentPoint.x - mapController.downPoint.x;
        float f2 = mapController.currentPoint.y - mapController.downPoint.y;
        double d = mapController.lastEventTime - mapController.previousEventTime;
        // elapsed time in seconds
        double d2 = d / 1000.0d;
        // While flingTime is negative, velocity is set outright. After the first move flingTime
        // holds d2, so later moves average. For example, 30 px in 50 ms gives d2 = 0.05 and 600
        // px/s, and a previous 400 then averages to 500.
        if (this.flingTime < 0.0d) {
            this.velocity.set((float) (f / d2), (float) (f2 / d2));
        } else {
            // average with the previous velocity
            this.velocity.x = (this.velocity.x + ((float) (f / d2))) / 2.0f;
            this.velocity.y = (this.velocity.y + ((float) (f2 / d2))) / 2.0f;
        }
        this.flingTime = d2;
        MapContainer.getInstance().setDirty(true);
        mapController.touchAction = new MapScrollTask(f, f2);
        // Called only after f and f2 are read, so this move's displacement is measured from the
        // old down point.
        mapController.updateDownPoint();
        mapController.cancelTouch();
        return true;
    }

    public static final class Sentinel {
        public Sentinel() {
        }

        public Sentinel(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
