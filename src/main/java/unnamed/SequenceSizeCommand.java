package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends the speed above which the first manoeuvre message is said.
 */
public class SequenceSizeCommand extends AbstractNativeTask {

    public final int kilometersPerHour;

    public SequenceSizeCommand(int kilometersPerHour) {
        this.kilometersPerHour = kilometersPerHour;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.minSpeedForFirstManeuverMessage(kilometersPerHour);
    }
}
