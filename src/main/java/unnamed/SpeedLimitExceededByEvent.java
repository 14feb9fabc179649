package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends by how many percent the speed limit may be exceeded before a warning.
 */
public class SpeedLimitExceededByEvent extends AbstractNativeTask {

    public final int percent;

    public SpeedLimitExceededByEvent(int percent) {
        this.percent = percent;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.acceptableSpeedLimitExceeded(percent);
    }
}
