package unnamed;

import android.app.Activity;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * Asks the engine for its speed cams question, as the map does on a navigation state update: the
 * engine answers through the speedCamsOnOff dialog (openSpeedCamsOnOff), which needs a connection.
 */
public class SpeedCamsInfoTask extends AbstractNativeTask {

    /** The activity the menu was opened from; the engine's answer comes back through the navigator. */
    public SpeedCamsInfoTask(Activity activity) {
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa()
                .showQuestSpeedCamsToggleDialog(GpsStateAwareApplication.getAutoMapa().getGpsState().isGpsEnabled);
    }
}
