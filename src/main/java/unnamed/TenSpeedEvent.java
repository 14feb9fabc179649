/*
 * Sets the native road-ferry vehicle speed to the given value on the native thread.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class TenSpeedEvent extends SpeedSettingEvent {

    public TenSpeedEvent(int speed) {
        super(speed);
    }

    @Override
    public void runInNativeThread() {
        AmSettings.vehicleDataSpeedRoadFerry(speed);
    }
}
