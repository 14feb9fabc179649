/*
 * Holds one ActionAfterRoadCalculateType fixed at construction and hands it to
 * AmSettings.actionAfterRoadCalculate each time runInNativeThread is called.
 */
package unnamed;

import pl.galnovex.common.jni.ActionAfterRoadCalculateType;
import pl.galnovex.common.jni.AmSettings;

/**
 * Sends what the engine does after a route is calculated.
 */
public class ActionAfterRouteChangedEvent extends AbstractNativeTask {

    /**
     * Final, so what is sent is always the value given to the constructor.
     */
    public final ActionAfterRoadCalculateType actionType;

    public ActionAfterRouteChangedEvent(ActionAfterRoadCalculateType actionType) {
        this.actionType = actionType;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.actionAfterRoadCalculate(actionType);
    }
}
