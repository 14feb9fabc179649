/*
 * Backs the MAP_TRACKING_AT_GPS_PT menu: it submits a native task whose body calls
 * AmFavorites.onDelayedAddFavoriteAtGpsPt with the given name. It allows adding favorites but
 * refuses road points.
 */
package pl.galnovex.common.map.ui.dialog.strategy;

import pl.galnovex.common.jni.AmFavorites;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.RecentLocationEntry;

public class MapTrackingAtGpsPtContextMenuStrategy extends RecentLocationEntry {

    @Override
    public void addToFavorites(StringValue favoriteName) {
        NativeTaskExecutor.getInstance().submit(new DirtyNativeTask() {
            @Override
            public void runInNativeThread() {
                AmFavorites.onDelayedAddFavoriteAtGpsPt(favoriteName);
            }
        });
    }

    @Override
    public boolean canAddFavorite() {
        return true;
    }

    @Override
    public boolean canAddRoadPoint() {
        return false;
    }
}
