/*
 * Holds one boolean and, when run on the native thread, passes it to the app-wide AutoMapa
 * object's auto-radar switch.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public class AutoMapaToggleTask4 extends AbstractNativeTask {
    public final boolean enabled;

    public AutoMapaToggleTask4(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().setAutoRadarState(enabled);
    }
}
