/*
 * Collects the resource ids of a route view's title, details, map, info and icon; ROUTE_BUTTON_ID
 * refers to route_operations.
 */
package unnamed;

import pl.galnovex.automapa.R;

public final class RouteViewIds {
    public final static int ROUTE_TITLE_ID = R.id.route_title;
    public static final int ROUTE_DETAILS_ID = R.id.route_details;
    public final static int ROUTE_MAP_ID = R.id.route_map;
    public final static int ROUTE_BUTTON_ID = R.id.route_operations;
    public final static int ROUTE_INFO_ID = R.id.route_info;
    public final static int ROUTE_ICON_ID = R.id.route_icon;
}
