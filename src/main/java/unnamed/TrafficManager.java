package unnamed;

import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.traffic.InstantObtainError;
import pl.galnovex.common.jni.traffic.TrafficReceiveSpeedsError;
import pl.galnovex.common.jni.traffic.TrafficSentError;

/**
 * Java end of the engine's live-traffic exchange. An update task hands it the traffic service's
 * callbacks and asks the engine for data; the engine reports back through the static on* methods,
 * which pass each report to the callbacks last handed over. Reports before that are dropped.
 */
public class TrafficManager {

    private static final TrafficManager instance = new TrafficManager();

    private volatile TrafficSpeedsCallback speedsCallback;
    private volatile TrafficSentCallback sentCallback;
    private volatile TrafficObtainCallback obtainCallback;
    private volatile TrafficStateCallback stateCallback;

    public static TrafficManager getInstance() {
        return instance;
    }

    public void setCallbacks(TrafficSpeedsCallback speedsCallback, TrafficSentCallback sentCallback,
                             TrafficObtainCallback obtainCallback, TrafficStateCallback stateCallback) {
        this.speedsCallback = speedsCallback;
        this.sentCallback = sentCallback;
        this.obtainCallback = obtainCallback;
        this.stateCallback = stateCallback;
    }

    /** Asks the engine to send and obtain traffic data now. */
    public void obtainNow() {
        Automapa.onTrafficInstantObtain();
    }

    /** Called by the engine with the result of receiving events or speeds. */
    public static void onReceiveSpeedsResult(TrafficReceiveSpeedsError cause, String details) {
        TrafficSpeedsCallback callback = instance.speedsCallback;
        if (callback != null) {
            callback.onReceiveSpeedsResult(cause, details);
        }
    }

    /** Called by the engine with the result of sending the user's data. */
    public static void onSentResult(TrafficSentError cause, String details) {
        TrafficSentCallback callback = instance.sentCallback;
        if (callback != null) {
            callback.onSentResult(cause, details);
        }
    }

    /** Called by the engine when an obtain-now request was not carried out. */
    public static void onInstantObtainError(InstantObtainError cause, String details) {
        TrafficObtainCallback callback = instance.obtainCallback;
        if (callback != null) {
            callback.onInstantObtainError(cause, details);
        }
    }

    /** Called by the engine whenever it starts or stops sending or receiving, or fails. */
    public static void onTrafficStateChanged(boolean sending, boolean receiving, boolean error) {
        TrafficStateCallback callback = instance.stateCallback;
        if (callback != null) {
            callback.updateStateFromTraffic(sending, receiving, error);
        }
    }

    /** Called by the engine with a message for the user. */
    public static void onTrafficMessage(String message) {
        TrafficStateCallback callback = instance.stateCallback;
        if (callback != null) {
            callback.showMessage(message);
        }
    }
}
