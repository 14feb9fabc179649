/*
 * Speed event that, run on the native thread, passes its speed to
 * AmSettings.vehicleDataSpeedRoadDirty.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class SevenSpeedEvent extends SpeedSettingEvent {

    public SevenSpeedEvent(int speed) {
        super(speed);
    }

    @Override
    public void runInNativeThread() {
        AmSettings.vehicleDataSpeedRoadDirty(speed);
    }
}
