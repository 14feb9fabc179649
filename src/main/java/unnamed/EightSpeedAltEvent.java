/*
 * A speed setting command that passes its speed to the native on-foot road speed.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class EightSpeedAltEvent extends SpeedSettingEvent {

    public EightSpeedAltEvent(int speed) {
        super(speed);
    }

    @Override
    public void runInNativeThread() {
        AmSettings.vehicleDataSpeedRoadOnFoot(speed);
    }
}
