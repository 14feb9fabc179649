/*
 * Carries one speed value and, in runInNativeThread, passes it to
 * AmSettings.vehicleDataSpeedRoadOverall.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class CarSpeedEvent extends SpeedSettingEvent {

    public CarSpeedEvent(int speed) {
        super(speed);
    }

    @Override
    public void runInNativeThread() {
        AmSettings.vehicleDataSpeedRoadOverall(speed);
    }
}
