/*
 * Toggles on the native thread whether the engine allows blockades, recalculates the route when
 * blockades exist while they are allowed, and then posts a MapRouteController refresh to the main
 * loop. saveBlockadeOption stores the engine's current allow flag under the amOptionBlockade key.
 */
package pl.galnovex.common.map.task;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.MapRouteController;
import unnamed.PreferenceStore2;
import unnamed.TtlBound;
import unnamed.TtlCalculator;

public class BlockadesAllowTask extends DirtyNativeTask implements TtlBound {

    private int ttl = 10000 / calculateTtl();

    public static void saveBlockadeOption() {
        PreferenceStore2.putValue("amOptionBlockade", GpsStateAwareApplication.getAutoMapa().isAllowBlockades());
    }

    @Override
    public int nextTtl() {
        return ttl--;
    }

    /**
     * Despite its name, this reports whether the engine holds any blockade, not the allow flag.
     */
    public final boolean isBlockadeAllowed() {
        if( GpsStateAwareApplication.getAutoMapa().isAnyBlockade() ) {
            return true;
        }
        return false;
    }

    @Override
    public int calculateTtl() {
        return TtlCalculator.calculate( this );
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // Posted to the main loop handler so the refresh runs on that thread and not on the native
        // one.
        GpsStateAwareApplication.mainloopHandler.post(() -> MapRouteController.getInstance().refresh());
    }

    @Override
    public void runInNativeThread() {
        final boolean recalculate;

        // The blockade check is always taken while blockades are allowed: before denying when
        // switching off, and after allowing when switching on. For example, allowed with one
        // blockade gives recalculate true, then blockades are denied.
        if( GpsStateAwareApplication.getAutoMapa().isAllowBlockades() ) {
            recalculate = isBlockadeAllowed();
            GpsStateAwareApplication.getAutoMapa().denyBlockades();
        } else {
            GpsStateAwareApplication.getAutoMapa().allowBlockades();
            recalculate = isBlockadeAllowed();
        }

        if( recalculate ) {
            AmRoute.roadCalculateOnly(false);
        }
    }

}
