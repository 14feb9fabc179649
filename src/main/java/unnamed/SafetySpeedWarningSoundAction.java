/*
 * Command whose execute passes the stored flag to AmSettings.soundSafetySpeedWarning; the flag
 * stays publicly writable after construction.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class SafetySpeedWarningSoundAction extends Command {
    public boolean soundEnabled;

    public SafetySpeedWarningSoundAction(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    @Override
    public void execute() {
        AmSettings.soundSafetySpeedWarning(this.soundEnabled);
    }
}
