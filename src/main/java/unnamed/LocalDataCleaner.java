package unnamed;

import pl.galnovex.common.jni.AmFavorites;
import pl.galnovex.common.jni.RecentLocations;

/**
 * Removes the Map Cloud data kept on the device (favourites and recent locations) after a sign-out.
 */
public final class LocalDataCleaner {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Runs on the engine's thread, like the other favourites and history calls. */
        public final void clearLocalData() {
            EventBus2.getInstance().post(() -> {
                AmFavorites.removeAllFavorites();
                RecentLocations.removeAllRecentLocations();
            }, EventBus2.ExecutorType.MAP);
        }
    }
}
