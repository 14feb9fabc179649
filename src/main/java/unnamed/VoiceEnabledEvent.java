package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Turns the voice volume that follows the speed on or off.
 */
public class VoiceEnabledEvent extends AbstractNativeTask {

    public final boolean enabled;

    public VoiceEnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.soundChangeWithSpeed(enabled);
    }
}
