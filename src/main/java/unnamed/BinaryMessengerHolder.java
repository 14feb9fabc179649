package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.traffic.task.OnTrafficEnableTask;

/**
 * Live-traffic switch of the Flutter engine settings and the car settings screen: the state is the
 * engine's; switching stores the choice where the legacy options list keeps its traffic map item and
 * posts the task that turns traffic on or off in the engine, as that item does.
 */
public final class BinaryMessengerHolder {
    public final boolean isTrafficOn() {
        return GpsStateAwareApplication.getAutoMapa().isTrafficEnabled();
    }

    public final void setTraffic(boolean enabled) {
        PreferenceStore2.putValue("amOptionTrafficMap", enabled);
        EventBus2.getInstance().post(new OnTrafficEnableTask(enabled));
    }
}
