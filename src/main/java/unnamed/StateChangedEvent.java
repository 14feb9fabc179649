package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * Posted by MapStateManager on every state switch: tells the engine whether the map screen is
 * now in its navigation state (the map is the main window) or in another one.
 */
public class StateChangedEvent extends Command {
    public final boolean navigation;

    public StateChangedEvent(boolean navigation) {
        this.navigation = navigation;
    }

    @Override
    public void execute() {
        GpsStateAwareApplication.getAutoMapa().setMainWindowOnMap(navigation);
    }
}
