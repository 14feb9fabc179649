package unnamed;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.RoadTypeDeny;
import pl.galnovex.common.jni.route.RouteType;

/**
 * The route types that can still reach a point too far from a road for the current type: walking
 * and 4x4, each unless the engine denies it. Labels and types come in the same order, so a list
 * position picks the type.
 */
public final class RouteType2 {

    private RouteType2() {
    }

    public static List<RouteType> getRouteTypes(RoadTypeDeny deny) {
        List<RouteType> types = new ArrayList<>();
        if (!deny.isWalkDeny()) {
            types.add(RouteType.WALK);
        }
        if (!deny.is4x4Deny()) {
            types.add(RouteType._4x4);
        }
        return types;
    }

    public static Integer[] denyLabelIds(RoadTypeDeny deny) {
        List<Integer> ids = new ArrayList<>();
        if (!deny.isWalkDeny()) {
            ids.add(R.string.s_m_map_road_walk_track);
        }
        if (!deny.is4x4Deny()) {
            ids.add(R.string.s_m_map_road_off_road_track);
        }
        return ids.toArray(new Integer[0]);
    }
}
