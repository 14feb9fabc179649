package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Turns the navigation voice commands on or off.
 */
public class ToggleOneCommand extends AbstractNativeTask {

    public final boolean enabled;

    public ToggleOneCommand(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.soundActiveCommandNavigation(enabled);
    }
}
