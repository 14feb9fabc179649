package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends how often the exceeded speed limit warning repeats.
 */
public class SpeedLimitOptionEvent extends AbstractNativeTask {

    public final int frequency;

    public SpeedLimitOptionEvent(int frequency) {
        this.frequency = frequency;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.soundSafetySpeedWarningFrequency(frequency);
    }
}
