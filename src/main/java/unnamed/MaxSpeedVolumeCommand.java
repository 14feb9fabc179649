package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * The volume at max speed for the engine, as MinSpeedSoundCommand sends the one at min speed.
 */
public class MaxSpeedVolumeCommand extends Command {
  public int maxSpeedVolume;

  public MaxSpeedVolumeCommand(int maxSpeedVolume) {
    this.maxSpeedVolume = maxSpeedVolume;
  }

  @Override public void execute() {
    AmSettings.soundVolumeMaxSpeed(maxSpeedVolume);
  }
}
