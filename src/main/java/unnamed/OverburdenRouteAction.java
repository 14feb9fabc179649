/*
 * Command that passes its stored id, fixed at construction, to
 * AmSettings.routeOverburdenToAvoidRoad when executed.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class OverburdenRouteAction extends Command {
    public int overburdenId;

    public OverburdenRouteAction(int overburdenId) {
        this.overburdenId = overburdenId;
    }

    @Override
    public void execute() {
        AmSettings.routeOverburdenToAvoidRoad(this.overburdenId);
    }
}
