/*
 * A command that passes its stored speed to AmSettings.vehicleDataSpeedRoadInternational when
 * executed.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class VehicleSpeedCommand extends Command {
    public int speed;

    public VehicleSpeedCommand(int speed) {
        this.speed = speed;
    }

    @Override
    public void execute() {
        AmSettings.vehicleDataSpeedRoadInternational(speed);
    }
}
