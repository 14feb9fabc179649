/*
 * Command that, when executed, passes its stored scale to the native AmSettings drive-scale
 * setting.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class DriveScaleTask extends Command {
   public float scale;

   public DriveScaleTask(float scale) {
      this.scale = scale;
   }

   @Override
   public void execute() {
      AmSettings.mapDriveScaleCity2D(this.scale);
   }
}
