package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends the level of slight turns that are straightened, so not announced (the skipped corners
 * setting).
 */
public class IntThreeCommand extends AbstractNativeTask {

    public final int value;

    public IntThreeCommand(int value) {
        this.value = value;
    }

    @Override
    public void runInNativeThread() {
        // The only int setter nothing else calls; each configuration sends its fixed level 2.
        AmSettings.straightenSlightsFilterLevel(value);
    }
}
