/*
 * Command that, when executed, passes its speed value to the AmSettings road/city vehicle speed
 * setting.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class VehicleSpeedRoadCityTask extends Command {
    public int speed;

    public VehicleSpeedRoadCityTask(int speed) {
        this.speed = speed;
    }

    @Override
    public void execute() {
        AmSettings.vehicleDataSpeedRoadCity(speed);
    }
}
