package unnamed;

import pl.galnovex.common.route.routeselection.model.RouteDepartureWrapper;
import pl.galnovex.common.route.routeselection.model.RouteTypeWrapper;

/**
 * Keeps the route type and departure chosen on the route screen, under the keys the screen reads
 * them back from (SAVED_ROUTE_TYPE, SAVED_DEPARTURE_TYPE, SAVED_DEPARTURE_VALUE).
 */
public class RouteStore {

    public void saveRoute(RouteTypeWrapper routeType, RouteDepartureWrapper departure) {
        PreferenceStore2 preferences = new PreferenceStore2();
        // put(key, null) drops the key, so nothing stale is read back.
        preferences.put("SAVED_ROUTE_TYPE", routeType != null ? routeType.toString() : null);
        preferences.put("SAVED_DEPARTURE_TYPE", departure != null ? departure.getDepartureType().toString() : null);
        // Only TIME departures carry a value, as the screen's own saveDeparture stores them.
        boolean timed = departure != null && departure.getDepartureType() == RouteDepartureWrapper.Type.TIME;
        preferences.put("SAVED_DEPARTURE_VALUE", timed ? departure.getDepartureTime().getTimeInMillis() : null);
        preferences.commit();
    }
}
