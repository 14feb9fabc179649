package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends the speed at which the voice volume reaches its maximum.
 */
public class SpeedLimitEvent extends AbstractNativeTask {

    public final int speed;

    public SpeedLimitEvent(int speed) {
        this.speed = speed;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.soundMaxSpeed(speed);
    }
}
