/*
 * Backs the MAP_TRACKING_RIGHT menu: it submits a native task whose body calls
 * AmFavorites.onDelayedAddFavoriteOnTheRight with the given name. It allows adding favorites but
 * refuses road points.
 */
package pl.galnovex.common.map.ui.dialog.strategy;

import pl.galnovex.common.jni.AmFavorites;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.RecentLocationEntry;

public class MapTrackingRightContextMenuStrategy extends RecentLocationEntry {

    @Override
    public void addToFavorites(StringValue name) {
        NativeTaskExecutor.getInstance().submit(new DirtyNativeTask() {
            @Override
            public void runInNativeThread() {
                AmFavorites.onDelayedAddFavoriteOnTheRight(name);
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
