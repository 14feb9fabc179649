/*
 * Command that, when executed, passes its stored milis and distance values to
 * AmSettings.sayWhenMilisToManeuverCommand; both fields are public and can be changed before
 * execute.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class ManeuverVoiceCommand extends Command {
    public int distance;
    public int milis;

    public ManeuverVoiceCommand(int milis, int distance) {
        this.milis = milis;
        this.distance = distance;
    }

    @Override
    public void execute() {
        AmSettings.sayWhenMilisToManeuverCommand(this.milis, this.distance);
    }
}
