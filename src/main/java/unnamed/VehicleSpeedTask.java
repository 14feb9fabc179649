/*
 * A command that, when executed, passes its stored speed mode to
 * AmSettings.vehicleDataSpeedRoadCityMain.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class VehicleSpeedTask extends Command {
    public int speedMode;

    public VehicleSpeedTask(int speedMode) {
        this.speedMode = speedMode;
    }

    @Override
    public void execute() {
        AmSettings.vehicleDataSpeedRoadCityMain(this.speedMode);
    }
}
