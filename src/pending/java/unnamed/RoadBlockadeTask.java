/*
 * Toggles user navigation on the engine's native thread. When the task ends, it records the
 * resulting navigation state as the amOptionBlockade preference.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;

public class RoadBlockadeTask extends ActionTask {

    @Override // unnamed.ActionTask
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener rule, DelayProvider target) {
        applyStrategy(context, rule, target);
    }

    public final boolean isRoadCalculateOnly() {
        if (GpsStateAwareApplication.getAutoMapa().isCalculateOnly()) {
            return true;
        }
        return false;
    }

    @Override // unnamed.ActionTask
    public void onEnd() {
        super.onEnd();
        // Posts the write instead of doing it here, so the preference is stored on the main loop
        // thread with the isUserNavigating value read when the post runs.
        GpsStateAwareApplication.mainloopHandler.post(() -> {
            PreferenceStore2.putValue("amOptionBlockade", GpsStateAwareApplication.getAutoMapa().isUserNavigating());
        });
    }

    @Override // unnamed.ActionTask
    public void runInNativeThread() {
        boolean calculateOnly;
        // The calculate-only flag is read before stopping in this branch and after starting in the
        // other; if it was set, roadCalculateOnly(false) is then called.
        if (GpsStateAwareApplication.getAutoMapa().isUserNavigating()) {
            calculateOnly = isRoadCalculateOnly();
            GpsStateAwareApplication.getAutoMapa().stopNavigation();
        } else {
            GpsStateAwareApplication.getAutoMapa().startNavigation();
            calculateOnly = isRoadCalculateOnly();
        }
        if (calculateOnly) {
            AmRoute.roadCalculateOnly(false);
        }
    }
}
