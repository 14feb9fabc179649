/*
 * A list fragment of recent locations read from the native RecentLocations store; tapping an entry
 * posts a native task on the event bus. When the host activity, taken as RoadStateFlags, reports
 * isVisible, the task drives to the location. Otherwise the task shows the location on the map
 * with its name and coordinates, in Normal mode. Both tasks identify the place by its native
 * index.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.RecentLocations;
import pl.galnovex.common.jni.recentlocations.RecentLocation;
import pl.galnovex.common.recentlocations.task.GetSegmentRoadPointInfoForRecentLocationAndGoToTask;
import pl.galnovex.common.recentlocations.task.GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask;

/**
 * Recently used places. From the route window a place is driven to; otherwise it is shown on the
 * map. Places not on the loaded maps are ignored.
 */
public class RecentPlacesFragment extends SearchPlacesListFragment<RecentLocation> {

    public static RecentPlacesFragment newInstance(Intent intent) {
        return withIntent(new RecentPlacesFragment(), intent);
    }

    public static String fragmentTag() {
        return ClassTag.of(RecentPlacesFragment.class);
    }

    @Override
    public RecentLocation[] loadItems() {
        // Called by the list base class to fill the items that onItemClicked indexes by position.
        return RecentLocations.getRecentLocations();
    }

    @Override
    public String getPrimaryText() {
        return "Recent Places List";
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, View view, int position, long id) {
        RecentLocation location = items.get(position);
        // A tap on an entry whose isOnMap is false does nothing and gives no feedback.
        if (!location.isOnMap()) {
            return;
        }
        // The host activity must implement RoadStateFlags, or this cast throws ClassCastException.
        if (((RoadStateFlags) getActivity()).isVisible()) {
            EventBus2.getInstance().post(new GetSegmentRoadPointInfoForRecentLocationAndGoToTask(getActivity(), location.getNativeIndex()));
        } else {
            EventBus2.getInstance().post(new GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask(getActivity(), location.getNativeIndex(),
                    location.getName(), new GeoPoint(location.getLatitude(), location.getLongitude()),
                    GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask.Mode.Normal));
        }
    }
}
