package unnamed;

import pl.galnovex.common.jni.AmRoute;

/**
 * Makes the last via point the route's end.
 */
public class AddEndPointAction extends RouteEditAction {
    public AddEndPointAction() {
        super(false);
    }

    @Override
    public boolean apply() {
        AmRoute.changeLastViaRoadPointToEnd();
        return true;
    }
}
