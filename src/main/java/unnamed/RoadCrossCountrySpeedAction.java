/*
 * Command that, when executed, writes its stored speed to the native cross-country road speed
 * setting.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class RoadCrossCountrySpeedAction extends Command {
    public int speed;

    public RoadCrossCountrySpeedAction(int speed) {
        this.speed = speed;
    }

    @Override
    public void execute() {
        AmSettings.vehicleDataSpeedRoadCrossCountry(speed);
    }
}
