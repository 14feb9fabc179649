/*
 * Command that, when executed, passes its stored minimum speed to AmSettings.soundVolumeMinSpeed.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class MinSpeedSoundCommand extends Command {
  public int minSpeed;

  public MinSpeedSoundCommand(int minSpeed) {
    this.minSpeed = minSpeed;
  }

  @Override public void execute() {
    AmSettings.soundVolumeMinSpeed(minSpeed);
  }
}
