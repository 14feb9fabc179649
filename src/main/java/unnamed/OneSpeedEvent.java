/*
 * On the native thread, passes the base event's speed value to
 * AmSettings.vehicleDataSpeedRoadHigway.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class OneSpeedEvent extends SpeedSettingEvent {

    public OneSpeedEvent(int speed) {
        super(speed);
    }

    @Override
    public void runInNativeThread() {
        AmSettings.vehicleDataSpeedRoadHigway(speed);
    }
}
