/*
 * Task run on the native thread that tells the AutoMapa instance from GpsStateAwareApplication the
 * GPS device turned on when enabled is true, otherwise off.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public class AutoMapaToggleTask2 extends AbstractNativeTask {

    public final boolean enabled;

    public AutoMapaToggleTask2(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        if (this.enabled) {
            GpsStateAwareApplication.getAutoMapa().onGpsDeviceTurnedOn();
        } else {
            GpsStateAwareApplication.getAutoMapa().onGpsDeviceTurnedOff();
        }
    }
}
