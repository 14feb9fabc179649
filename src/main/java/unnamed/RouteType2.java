package unnamed;

import java.util.List;

import pl.galnovex.common.jni.RoadTypeDeny;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.route.routeselection.model.RouteTypeWrapper;

/**
 * The route types offered when the engine refuses the current type for a road point: every type
 * but the ones it denies, as RouteTypeWrapper lists them (the first commit pairs the labels with
 * RouteTypeWrapper.getAllowedRouteTypes). Labels and types come in the same order, so a list
 * position picks the type.
 */
public final class RouteType2 {

    private RouteType2() {
    }

    public static List<RouteType> getRouteTypes(RoadTypeDeny deny) {
        return RouteTypeWrapper.getAllowedRouteTypes(deny);
    }

    public static Integer[] denyLabelIds(RoadTypeDeny deny) {
        return RouteTypeWrapper.getAllowedResourceIds(deny);
    }
}
