package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends the speed from which the voice volume follows the speed.
 */
public class SpeedDelayEvent extends AbstractNativeTask {

    public final int speed;

    public SpeedDelayEvent(int speed) {
        this.speed = speed;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.soundMinSpeed(speed);
    }
}
