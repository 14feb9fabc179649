package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends the distance from which a slight turn is said as straight ahead.
 */
public class StraightAheadChangeCommand extends AbstractNativeTask {

    public final int meters;

    public StraightAheadChangeCommand(int meters) {
        this.meters = meters;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.minDistanceToChangeToStraight(meters);
    }
}
