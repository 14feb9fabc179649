/*
 * Command whose execute passes the speed limit fixed at construction to
 * AmSettings.acceptableSpeedLimitExceeded.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class SpeedLimitExceededAction extends Command {
    public int speedLimit;
    public SpeedLimitExceededAction(int speedLimit){
        this.speedLimit = speedLimit;
    }

    @Override
    public void execute() {
        AmSettings.acceptableSpeedLimitExceeded(speedLimit);
    }
}
