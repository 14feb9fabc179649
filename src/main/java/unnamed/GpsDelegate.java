package unnamed;

import android.content.Context;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

/**
 * The map UI's tracking-state helper (PopupController's map layers, fed by PopupHandler): when the
 * engine's tracking flag changes it switches the map into navigation mode (tracking on) or browsing
 * mode (tracking off), and it shows a calculated route on the map.
 */
public class GpsDelegate {
    public Context context;
    public StartupController navigationModeUseCase;
    public MapHolder browsingModeUseCase;
    /**
     * Null until the first GPS state, so the first one always sets a mode.
     */
    public Boolean trackingEnabled;

    public void init(Context context) {
        this.context = context;
    }

    public void setModes(StartupController navigationModeUseCase, MapHolder browsingModeUseCase) {
        this.navigationModeUseCase = navigationModeUseCase;
        this.browsingModeUseCase = browsingModeUseCase;
    }

    /**
     * Only a change of the tracking flag switches the mode; with tracking on, the map view is shown
     * when the GPS has a fix and the error view otherwise.
     */
    public void onGpsState(GpsState gpsState) {
        if (gpsState == null || (trackingEnabled != null && trackingEnabled == gpsState.isTrackingEnabled)) {
            return;
        }
        trackingEnabled = gpsState.isTrackingEnabled;
        ScaleStateHolder.getInstance().setState(trackingEnabled);
        if (trackingEnabled) {
            navigationModeUseCase.handleResult(gpsState.isGpsFixed);
        } else {
            browsingModeUseCase.execute();
        }
    }

    /**
     * The engine holds the calculated route; it is shown on the native thread, whole or from the
     * next maneuver. A null route shows nothing.
     */
    public void showRoute(RouteCalculationListener.RouteInfo route, boolean showWholeRoute) {
        if (route == null) {
            return;
        }
        EventBus2.getInstance().post(new DirtyNativeTask() {
            @Override
            public void runInNativeThread() {
                GpsStateAwareApplication.getAutoMapa().showRoute(showWholeRoute);
            }
        });
    }
}
