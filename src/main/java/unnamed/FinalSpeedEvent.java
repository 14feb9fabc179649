/*
 * Sends a speed value to the engine, on its thread, as the vehicle's speed on second-class roads.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class FinalSpeedEvent extends SpeedSettingEvent {

    public FinalSpeedEvent(int speed) {
        super(speed);
    }

    @Override
    public void runInNativeThread() {
        AmSettings.vehicleDataSpeedRoadSecondClass(speed);
    }
}
