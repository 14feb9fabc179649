/*
 * Sends the given speed to the engine's city-road vehicle speed setting on the native thread.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class SixSpeedEvent extends SpeedSettingEvent {

    public SixSpeedEvent(int speed) {
        super(speed);
    }

    @Override
    public void runInNativeThread() {
        AmSettings.vehicleDataSpeedRoadCity(speed);
    }
}
