/*
 * Action that, when run, passes the stored flag to the native piquetage mark drawing setting.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class PiquetageMarksTask extends Action2 {
    public boolean enabled;

    public PiquetageMarksTask(boolean enable) {
        enabled = enable;
    }

    @Override
    public void run() {
        AmSettings.piquetageMarksDraw(enabled);
    }
}
