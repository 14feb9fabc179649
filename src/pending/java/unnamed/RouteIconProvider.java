/*
 * Maps a route kind to its drawable: a static table from RouteKind to drawable resource id is
 * filled once when the class loads, and getIcon loads the entry for this instance's kind through
 * DrawableLoader using the stored context.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

import pl.galnovex.automapa.R;

public class RouteIconProvider {


    /**
     * Public and mutable, so changes made elsewhere affect every provider; SOFT is paired with
     * ic_route_safe.
     */
    public static HashMap<RouteModeSource.RouteKind, Integer> ROUTE_ICONS = new HashMap<>();

    static {
        ROUTE_ICONS.put(RouteModeSource.RouteKind.QUICK, R.drawable.ic_route_quick);
        ROUTE_ICONS.put(RouteModeSource.RouteKind.OPTIMAL, R.drawable.ic_route_optimal);
        ROUTE_ICONS.put(RouteModeSource.RouteKind.SHORT, R.drawable.ic_route_short);
        ROUTE_ICONS.put(RouteModeSource.RouteKind._4x4, R.drawable.ic_route_4x4);
        ROUTE_ICONS.put(RouteModeSource.RouteKind.CROSSCOUNTRY, R.drawable.ic_route_cross);
        ROUTE_ICONS.put(RouteModeSource.RouteKind.WALK, R.drawable.ic_route_pedestrian);
        ROUTE_ICONS.put(RouteModeSource.RouteKind.EASY, R.drawable.ic_route_easy);
        ROUTE_ICONS.put(RouteModeSource.RouteKind.SOFT, R.drawable.ic_route_safe);
    }

    public RouteModeSource.RouteKind routeType;
    public Context context;

    public RouteIconProvider(Context context, RouteModeSource.RouteKind routeType) {
        this.routeType = routeType;
        this.context = context;
    }

    public Drawable getIcon(){
        // A null kind or a kind absent from the table returns null rather than throwing.
        if(routeType !=null && ROUTE_ICONS.containsKey(routeType)){
            return DrawableLoader.getDrawable(context, ROUTE_ICONS.get(routeType));
        }
        return null;
    }
}
