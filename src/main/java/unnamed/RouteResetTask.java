/*
 * Deletes all route points on the native thread and asks for a forced render that invalidates the
 * cache immediately. On completion it updates the route state and sends broadcasts.
 * runInNativeThread records whether a route is still calculated, and onEnd reads that flag
 * afterwards.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import android.content.Intent;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.CarAppServiceAccessKt;
import pl.galnovex.common.androidauto.services.CarAppSessionBroadcastReceiver;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.util.PrefKeys;

public class RouteResetTask extends ActionTask {

    public boolean routeNotCalculated;

    /**
     * Passes the same three arguments to the inherited applyStrategy.
     */
    @Override public void _applyStrategy(MapRenderingStrategy strategy, RenderingListener target, DelayProvider callback) {
        applyStrategy(strategy, target, callback);
    }

    @Override public void runInNativeThread() {
        AmRoute.deleteAllRoutePoints();
        // Read after the delete, so the flag reflects the state the delete left behind.
        routeNotCalculated = !AmRoute.isRouteCalculated();
    }
    
    @Override public MapRenderingStrategy specifyRenderingStrategy() {
        return MapRenderingStrategy.FORCE_RENDER_WITH_INVALIDATE_CACHE_IMMEDIATELY;
    }
    
    @Override public void onEnd() {
        super.onEnd();
        // The calculated state is cleared only when the native check found no calculated route.
        if (routeNotCalculated) {
            RouteStateController.setRouteCalculated(false);
        }
        AppBase.getAppCtx().sendBroadcast(new Intent(PrefKeys.IntentActions.demoLocationStopRequested));
        // The navigation-start broadcast is sent only if withService runs this lambda. The service
        // argument itself is not used.
        CarAppServiceAccessKt.withService(carAppService -> {
            AppBase.getAppCtx().sendBroadcast(new Intent(CarAppSessionBroadcastReceiver.Companion.getActionNavigationStart()));
        });
    }
}
