/*
 * Command that, when executed, passes its stored maximum speed to the native sound settings.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class SoundMaxSpeedCommand extends Command {

    public int maxSpeed;

    public SoundMaxSpeedCommand(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    @Override
    public void execute() {
        AmSettings.soundMaxSpeed(maxSpeed);
    }
}
