/*
 * Command that, when executed, passes its stored scale to AmSettings.mapDriveScaleManoeuvre3D.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class ManoeuvreScaleAction extends Command {

    public float scale;

    public ManoeuvreScaleAction(float scale) {
        this.scale = scale;
    }

    @Override
    public void execute() {
        AmSettings.mapDriveScaleManoeuvre3D(scale);
    }
}
