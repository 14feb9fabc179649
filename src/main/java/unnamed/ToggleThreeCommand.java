package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Turns the voice command about leaving the route on or off.
 */
public class ToggleThreeCommand extends AbstractNativeTask {

    public final boolean enabled;

    public ToggleThreeCommand(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.soundActiveCommandLostRoute(enabled);
    }
}
