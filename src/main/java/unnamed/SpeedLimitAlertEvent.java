package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Turns the warning about an exceeded speed limit on or off.
 */
public class SpeedLimitAlertEvent extends AbstractNativeTask {

    public final boolean enabled;

    public SpeedLimitAlertEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.soundSafetySpeedWarning(enabled);
    }
}
