package unnamed;

import pl.galnovex.common.AppBase;

/**
 * Posted when a licence was registered for the map: once the engine's queued work is done, the app
 * is told that the licence is loaded (pl.galnovex.common.L), which starts the map update check.
 */
public class MapRegisteredEvent extends AbstractNativeTask {

    @Override
    public void runInNativeThread() {
        AppBase.sendLocalBroadcast("pl.galnovex.common.L");
    }
}
