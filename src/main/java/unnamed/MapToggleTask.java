/*
 * Stores one flag and, when run on the native thread, applies it as the pilot visibility of the
 * application's map instance.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public class MapToggleTask extends AbstractNativeTask {
    public final boolean enabled;

    public MapToggleTask(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().setPilotVisibility(this.enabled);
    }
}
