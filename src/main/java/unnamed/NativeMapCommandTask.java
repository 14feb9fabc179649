/*
 * Keeps a map name captured at construction and, when run on the native thread, passes it to the
 * application's applyMapName.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public class NativeMapCommandTask extends AbstractNativeTask {

    public String mapName;

    public NativeMapCommandTask(String mapname) {
        super();
        mapName = mapname;
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().applyMapName(mapName);
    }
}
