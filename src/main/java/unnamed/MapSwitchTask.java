/*
 * Native-thread task that passes its fixed flag to the map's setMapSwitchEnabled; the flag is set
 * once at construction.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public class MapSwitchTask extends  AbstractNativeTask {
    public final boolean enabled;

    public MapSwitchTask(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().setMapSwitchEnabled(enabled);
    }
}
