/*
 * Sends a speed value to the engine, on its thread, as the vehicle's speed on international roads.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class FourSpeedEvent extends SpeedSettingEvent {

    public FourSpeedEvent(int speed) {
        super(speed);
    }

    @Override
    public void runInNativeThread() {
        AmSettings.vehicleDataSpeedRoadInternational(speed);
    }
}
