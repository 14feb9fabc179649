package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends how often the distance to the finish is said.
 */
public class IntOneCommand extends AbstractNativeTask {

    public final int frequency;

    public IntOneCommand(int frequency) {
        this.frequency = frequency;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.toFinishMessageFreq(frequency);
    }
}
