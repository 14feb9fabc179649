/*
 * Task that reads the map version from the application's native core when run on the native
 * thread, and keeps it for getResult. getResult returns null until runInNativeThread has run.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.MapVersion;
import pl.galnovex.common.util.PrefKeys;

public class MapVersionTask extends AbstractNativeTask {

    public MapVersion mapVersion;
    public final String tag = PrefKeys.objectTag(this);

    @Override
    public void runInNativeThread() {
        mapVersion = GpsStateAwareApplication.getAutoMapa().getMapVersion();
    }

    @Override
    public MapVersion getResult() {
        return mapVersion;
    }
}
