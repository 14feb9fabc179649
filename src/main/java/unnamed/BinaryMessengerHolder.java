package unnamed;

import pl.galnovex.common.traffic.task.OnTrafficEnableTask;

/**
 * Live-traffic switch of the Flutter engine settings and the car settings screen: the state is the
 * stored choice, which the legacy options list shows and the map configuration hands the engine at
 * each start; switching stores it there and posts the task that turns traffic on or off in the
 * engine, as that item does.
 */
public final class BinaryMessengerHolder {
    public final boolean isTrafficOn() {
        return PreferenceStore2.getPreferences().getBoolean("amOptionTrafficMap", false);
    }

    public final void setTraffic(boolean enabled) {
        PreferenceStore2.putValue("amOptionTrafficMap", enabled);
        EventBus2.getInstance().post(new OnTrafficEnableTask(enabled));
    }
}
