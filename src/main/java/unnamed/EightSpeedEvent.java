/*
 * A speed setting command that passes its speed to the native main city road speed.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class EightSpeedEvent extends SpeedSettingEvent {

    public EightSpeedEvent(int speed) {
        super(speed);
    }

    @Override
    public void runInNativeThread() {
        AmSettings.vehicleDataSpeedRoadCityMain(speed);
    }
}
