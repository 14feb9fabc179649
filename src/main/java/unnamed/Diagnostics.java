package unnamed;

import java.util.function.IntConsumer;

import pl.galnovex.common.jni.RecentLocations;
import pl.galnovex.common.jni.recentlocations.RecentLocation;
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;
import pl.galnovex.common.recentlocations.task.RecentLocationsRelatedTasks;

/**
 * Route actions on a recent location given by its id. The id is looked up in the engine's list on
 * the native thread, and the action then runs through RecentLocationsRelatedTasks with that index.
 * An id no longer in the list does nothing.
 */
public final class Diagnostics {

    /** Route points were found: the location becomes the destination and the via points go. */
    public static void reportValid(final RoutePointListener listener, final long id) {
        withIndex(id, index -> RecentLocationsRelatedTasks.setAsDestinationWithViaPointsAndRefresh(aware(listener), index));
    }

    /** No route points were found: the location becomes the destination. */
    public static void reportInvalid(final RoutePointListener listener, final long id) {
        withIndex(id, index -> RecentLocationsRelatedTasks.setDestinationAndRefresh(aware(listener), index));
    }

    public static void navigateTo(final RoutePointListener listener, final long id) {
        withIndex(id, index -> RecentLocationsRelatedTasks.setAsFinish(aware(listener), index));
    }

    public static void addAsStart(final RoutePointListener listener, final long id) {
        withIndex(id, index -> RecentLocationsRelatedTasks.setAsStart(aware(listener), index));
    }

    public static void addToRoute(final RoutePointListener listener, final boolean addToCopy, final boolean shouldRearrangePoints,
                                  final long id, final int positionOnRoute) {
        withIndex(id, index -> RecentLocationsRelatedTasks.setByPoint(aware(listener), addToCopy, shouldRearrangePoints, index, positionOnRoute));
    }

    /** The engine index (getNativeIndex) of the recent location with that id, or -1. Native thread. */
    public static int indexOf(long id) {
        RecentLocation[] locations = RecentLocations.getRecentLocations();
        if (locations != null) {
            for (int i = 0; i < locations.length; i++) {
                if (locations[i].getId() == id) {
                    return locations[i].getNativeIndex();
                }
            }
        }
        return -1;
    }

    private static void withIndex(final long id, final IntConsumer action) {
        NativeTaskExecutor.getInstance().submit(new AbstractNativeTask() {
            private int index = -1;

            @Override
            public void runInNativeThread() {
                index = indexOf(id);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                if (index >= 0) {
                    action.accept(index);
                }
            }
        });
    }

    private static RoadPointAddedAware aware(final RoutePointListener listener) {
        if (listener instanceof RoadPointAddedAware) {
            return (RoadPointAddedAware) listener;
        }
        return new RoadPointAddedAware() {
            @Override
            public void onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint target) {
                listener.onRouteUpdated(target);
            }

            @Override
            public void onRoadPointResult(InfoAfterAddingRoadPoint point) {
                listener.onRoadPointInfo(point);
            }
        };
    }
}
