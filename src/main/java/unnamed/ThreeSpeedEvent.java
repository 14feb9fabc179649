/*
 * Sets the native main-road vehicle speed to the given value on the native thread.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class ThreeSpeedEvent extends SpeedSettingEvent {

    public ThreeSpeedEvent(int speed) {
        super(speed);
    }

    @Override
    public void runInNativeThread() {
        AmSettings.vehicleDataSpeedRoadMain(speed);
    }
}
