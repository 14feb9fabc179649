/*
 * Command that, when executed, passes its stored millisecond value and enabled flag to
 * AmSettings.sayWhenMilisToManeuverEnabled.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class ManeuverSettingsTask extends Command {
    public int maneuverMillis;
    public boolean maneuverEnabled;

    public ManeuverSettingsTask(int maneuverMillis, boolean maneuverEnabled) {
        this.maneuverMillis = maneuverMillis;
        this.maneuverEnabled = maneuverEnabled;
    }

    @Override
    public void execute() {
        AmSettings.sayWhenMilisToManeuverEnabled(maneuverMillis, maneuverEnabled);

    }
}
