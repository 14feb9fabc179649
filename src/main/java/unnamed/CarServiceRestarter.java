package unnamed;

import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;

/**
 * Starts the car session's application start-up again after a shutdown that closes Android Auto
 * (CarActionsKt.restartCarServiceIfNeeded). startApplication waits until the shutdown is done and
 * the native library is loaded, then runs the start-up phase. Nothing happens without a session.
 */
public final class CarServiceRestarter {

    public void restart() {
        AutoMapaCarAppSession session = AutoMapaCarAppService.Companion.getSession();
        if (session != null) {
            session.startApplication();
        }
    }
}
