/*
 * Native task that passes the speed held by its SpeedSettingEvent base to the engine's
 * cross-country road setting.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class NineSpeedEvent extends SpeedSettingEvent {

    public NineSpeedEvent(int speed) {
        super(speed);
    }

    @Override
    public void runInNativeThread() {
        AmSettings.vehicleDataSpeedRoadCrossCountry(speed);
    }
}
