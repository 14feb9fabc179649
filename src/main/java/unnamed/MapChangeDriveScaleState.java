/*
 * Map touch state that applies only while the application's drive-scale-change option is on. It
 * keeps no per-gesture data. Both pointer down and pointer up at once replace the controller's
 * state with a new IdleMapState and return false, so this state ends at the next touch.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.multitouch.MapController;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MapChangeDriveScaleState extends MapTouchHandler {
    public static final Companion COMPANION = new Companion(null);
    public static final Logger logger = null;

    public MapChangeDriveScaleState() {
        Logger logger = MapChangeDriveScaleState.logger;
        if (logger != null) {
            logger.info("MapStateConstructor: MapChangeDriveScaleState()");
        }
    }

    @Override
    public boolean isEnabled() {
        // Read from the application on every call rather than cached, so switching the option on
        // or off takes effect without recreating this state.
        return GpsStateAwareApplication.getAutoMapa().isDriveScaleChangeEnabled();
    }

    @Override
    public boolean onPointerDown(MapController mapController) {
        Intrinsics.checkNotNullParameter(mapController, "mapController");
        mapController.setState(new IdleMapState());
        return false;
    }

    @Override
    public boolean onPointerUp(MapController mapController) {
        Intrinsics.checkNotNullParameter(mapController, "mapController");
        mapController.setState(new IdleMapState());
        return false;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
