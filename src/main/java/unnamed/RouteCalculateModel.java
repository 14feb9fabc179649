package unnamed;

import com.google.gson.Gson;

/**
 * A route the engine has calculated: its id, and whether it lies in Poland only.
 */
public class RouteCalculateModel {

    public final long routeId;
    public final boolean routeInPolandOnly;

    public RouteCalculateModel(long routeId, boolean routeInPolandOnly) {
        this.routeId = routeId;
        this.routeInPolandOnly = routeInPolandOnly;
    }

    /** JSON object with the keys routeId and routeInPolandOnly. */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
