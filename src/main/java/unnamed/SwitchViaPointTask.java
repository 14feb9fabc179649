/*
 * Native-thread task that switches the via point type through AmRoute, keeps the returned points,
 * confirms the temporary route point list and then reloads route details, in that order.
 */
package unnamed;

import pl.galnovex.common.jni.AmRoute;

public class SwitchViaPointTask extends GetRouteWindowDataTask {
    public final int pointType;

    public SwitchViaPointTask(int pointType) {
        super(false);
        this.pointType = pointType;
    }

    @Override
    public void runInNativeThread() {
        this.routePoints = AmRoute.switchViaPointType(this.pointType);
        AmRoute.confirmTempRoutePointsList();
        loadRouteDetails();
    }
}
