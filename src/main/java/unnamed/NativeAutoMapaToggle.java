/*
 * Task that carries an enabled flag and, when run on the native thread, applies it to
 * GpsStateAwareApplication.getAutoMapa().
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public class NativeAutoMapaToggle extends AbstractNativeTask {
    public boolean enabled;

    public NativeAutoMapaToggle(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().setEnabled(enabled);
    }
}
