package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Turns the distance to the finish, said with the first manoeuvre, on or off.
 */
public class ToggleFourCommand extends AbstractNativeTask {

    public final boolean enabled;

    public ToggleFourCommand(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.toFinishMessageOnFirstManeuver(enabled);
    }
}
