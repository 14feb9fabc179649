package unnamed;

import java.util.EnumSet;
import java.util.Map;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * One map cloud sync request, run on MapCloudSyncManager's executor: the engine syncs the given
 * sets in the given mode, then the manager handles the result and runs the caller's action.
 */
public class MapCloudSyncTask implements Runnable {
    public final AutoMapaWrapper.SyncMode mode;
    public final AutoMapaWrapper autoMapa;
    public final EnumSet<AutoMapaWrapper.SearchScope> flags;
    /** The synced settings captured at submit time (empty unless settings are in the scope). */
    public final Map settings;
    public final Runnable onDone;

    public MapCloudSyncTask(AutoMapaWrapper.SyncMode mode, AutoMapaWrapper autoMapa, EnumSet<AutoMapaWrapper.SearchScope> flags,
                            Map settings, Runnable onDone) {
        this.mode = mode;
        this.autoMapa = autoMapa;
        this.flags = flags;
        this.settings = settings;
        this.onDone = onDone;
    }

    /**
     * The engine's syncMapCloud answers with the server code only (-1 when the request failed), so
     * there is no apply result to hand on.
     */
    @Override
    public void run() {
        int result = autoMapa.syncMapCloud(mode, flags);
        GpsStateAwareApplication.getMapCloudSyncLogic().onSyncResult(mode, flags, result, null, onDone, () -> {
        }, () -> {
        });
    }
}
