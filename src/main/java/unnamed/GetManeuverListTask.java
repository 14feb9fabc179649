package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;

/**
 * Reads the current route's maneuver list from the engine (prepare, check, fetch as JSON) into the
 * store the Flutter navigation channel sends it from.
 */
public class GetManeuverListTask extends AbstractNativeTask {

    @Override
    public void runInNativeThread() {
        AutoMapaWrapper autoMapa = GpsStateAwareApplication.getAutoMapa();
        autoMapa.getCurrentManeuverListPhase1();
        if (autoMapa.isCurrentManeuverListPhase2()) {
            AppBase.getAppComponent().maneuversListStore().setManeuvers(autoMapa.getCurrentManeuverListPhase3());
        }
    }
}
