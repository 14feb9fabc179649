package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Turns the POI voice commands on or off.
 */
public class ToggleTwoCommand extends AbstractNativeTask {

    public final boolean enabled;

    public ToggleTwoCommand(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.soundActiveCommandPoi(enabled);
    }
}
