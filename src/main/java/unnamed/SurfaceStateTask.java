package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * Posted when the car host hands over its map surface (true) or takes it back (false): tells the
 * engine whether the map is shown as the main window.
 */
public class SurfaceStateTask extends Command {
    public final boolean available;

    public SurfaceStateTask(boolean available) {
        this.available = available;
    }

    @Override
    public void execute() {
        GpsStateAwareApplication.getAutoMapa().setMainWindowOnMap(available);
    }
}
