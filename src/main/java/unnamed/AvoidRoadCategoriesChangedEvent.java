package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends the time, in seconds, the route may grow to avoid the chosen road categories.
 */
public class AvoidRoadCategoriesChangedEvent extends AbstractNativeTask {

    public final Integer timeSeconds;

    public AvoidRoadCategoriesChangedEvent(Integer timeSeconds) {
        this.timeSeconds = timeSeconds;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.routeOverburdenToAvoidRoadCategories(timeSeconds);
    }
}
