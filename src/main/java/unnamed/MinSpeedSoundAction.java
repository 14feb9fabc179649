/*
 * A Command that, when executed, passes its minSpeed field as it stands at that moment to
 * AmSettings.soundMinSpeed.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class MinSpeedSoundAction extends Command {

    public int minSpeed;

    public MinSpeedSoundAction(int minSpeed) {
        this.minSpeed = minSpeed;
    }

    @Override
    public void execute() {
        AmSettings.soundMinSpeed(minSpeed);
    }
}
