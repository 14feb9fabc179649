/*
 * Command that keeps a speed and passes it to AmSettings.vehicleDataSpeedRoadHigway when executed.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class VehicleSpeedCommand2 extends Command {
    public int speed;

    public VehicleSpeedCommand2(int speed) {
        this.speed = speed;
    }

    @Override
    public void execute() {
        AmSettings.vehicleDataSpeedRoadHigway(this.speed);
    }
}
