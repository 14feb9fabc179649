/*
 * On the native thread, sends the inherited speed to the engine as the vehicle's express road
 * speed.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class TwoSpeedEvent extends SpeedSettingEvent {

    public TwoSpeedEvent(int speed) {
        super(speed);
    }

    @Override
    public void runInNativeThread() {
        AmSettings.vehicleDataSpeedRoadExpress(speed);
    }
}
