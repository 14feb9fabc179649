/*
 * Route action for a fixed GPS position: each callback sends the stored latitude and longitude
 * with the optional extra to AmRoute.gpsCoordsAction, and the callbacks differ only in the integer
 * code they pass.
 */
package unnamed;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.GpsCoordsExtra;

public class GpsCoordsTask extends RouteActionTask {
    public final double latitude;
    public final double longitude;
    /**
     * The constructor does not set it, so it stays null unless a caller assigns it before a
     * callback runs.
     */
    public GpsCoordsExtra extra;

    public GpsCoordsTask(RoutePointItem routePointItem, double d, double d2) {
        super(routePointItem);
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public void onAddPoint() {
        AmRoute.gpsCoordsAction(this.latitude, this.longitude, 13, this.extra);
    }

    @Override
    public void onStop() {
        AmRoute.gpsCoordsAction(this.latitude, this.longitude, 13, this.extra);
    }

    @Override
    public void onStart5() {
        AmRoute.gpsCoordsAction(this.latitude, this.longitude, 12, this.extra);
    }

    @Override
    public void onVia() {
        AmRoute.gpsCoordsAction(this.latitude, this.longitude, 14, this.extra);
    }
}
