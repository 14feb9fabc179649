package unnamed;

import pl.galnovex.common.jni.AmRoute;

/**
 * Removes the index-th visited via point that was removed from the route.
 */
public class RemoveVisitedPointAction extends RouteEditAction {
    public final int index;

    public RemoveVisitedPointAction(int index) {
        super(false);
        this.index = index;
    }

    @Override
    public boolean apply() {
        AmRoute.removeVisitedVia(index);
        return true;
    }
}
