package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmFavorites;
import pl.galnovex.common.jni.RecentLocations;

/**
 * Removes the Map Cloud data kept on the device (favourites and recent locations, each while it is synced) after a
 * sign-out; what the user keeps on the device only stays.
 */
public final class LocalDataCleaner {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Runs on the engine's thread, like the other favourites and history calls. */
        public final void clearLocalData() {
            EventBus2.getInstance().post(() -> {
                if (GpsStateAwareApplication.getMapCloudSyncLogic().isFavoritesSyncEnabled()) {
                    AmFavorites.removeAllFavorites();
                }
                if (GpsStateAwareApplication.getMapCloudSyncLogic().isHistorySyncEnabled()) {
                    RecentLocations.removeAllRecentLocations();
                }
            }, EventBus2.ExecutorType.MAP);
        }
    }
}
