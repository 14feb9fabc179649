/*
 * Command that, when executed, passes its public soundActive flag to the native
 * AmSettings.soundActiveCommandPoi call.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class SoundActiveCommand extends Command {

    public boolean soundActive;

    public SoundActiveCommand(boolean soundActive) {
        this.soundActive = soundActive;
    }

    @Override
    public void execute() {
        AmSettings.soundActiveCommandPoi(soundActive);
    }
}
