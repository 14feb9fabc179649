/*
 * Native-thread task that scrolls the 2D map by its horizontal and vertical amounts. Consecutive
 * scroll tasks are merged into one by summing those amounts.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public class MapScrollTask extends SizedStrategy {
    public final static String TAG = LogUtils2.tagFor(MapScrollTask.class);

    public final float offsetX;
    public final float offsetY;

    public MapScrollTask(final float offsetX, final float offsetY) {
        super(offsetX, offsetY);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public boolean isGroupable() {
        return true;
    }

    @Override
    public void runInNativeThread() {
        // The scroll is skipped when onItemTapped returns true, and the amounts are negated before
        // moveMap2D.
        if(!GpsStateAwareApplication.getAutoMapa().onItemTapped()) {
            GpsStateAwareApplication.getAutoMapa().moveMap2D(-horizontal, -vertical);
        }
    }

    @Override
    public boolean tryToGroup(AbstractNativeTask nativeTaskApi, MapData dataProvider) {
        if (!(nativeTaskApi instanceof MapScrollTask)) {
            return false;
        }

        MapScrollTask task = (MapScrollTask) nativeTaskApi;
        // Merging (3, -2) with (1, 4) gives (4, 2). The data provider receives this task's
        // constructor offsets, not the sums.
        horizontal += task.getHorizontal();
        vertical += task.getVertical();
        dataProvider.setScrollOffset(offsetX, offsetY);

        return true;
    }
}
