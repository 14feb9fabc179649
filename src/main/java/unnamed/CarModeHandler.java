package unnamed;

import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.service.ApplicationServiceManager;

/**
 * What the app does when the car switches Android Auto on (AndroidAutoSessionBase.enable): the
 * application service runs for the car, and a car screen that is already up is brought up to date.
 */
public final class CarModeHandler {

    /**
     * Starts the application service, as the car session does when it starts.
     */
    public void onCarModeEnabled() {
        ApplicationServiceManager.INSTANCE.start();
    }

    /**
     * The car's map view exists already: its top screen shows the current navigation state, as
     * after a user interaction on the car.
     */
    public void onCarModeReady() {
        AutoMapaCarAppService.Companion.updateTopScreen(true, true);
    }
}
