/*
 * A runnable that registers its four callbacks with the given TrafficManager, replacing any set
 * before. Afterwards it may ask the engine to exchange data at once.
 */
package unnamed;

/**
 * One traffic update: hands the service's callbacks to the TrafficManager and, when asked, makes
 * the engine send and obtain data at once.
 */
public class TrafficUpdateTask implements Runnable {

    private final boolean obtainNow;
    private final TrafficSpeedsCallback speedsCallback;
    private final TrafficSentCallback sentCallback;
    private final TrafficManager trafficManager;
    private final TrafficObtainCallback obtainCallback;
    private final TrafficStateCallback stateCallback;

    public TrafficUpdateTask(boolean obtainNow, TrafficSpeedsCallback speedsCallback, TrafficSentCallback sentCallback,
                             TrafficManager trafficManager, TrafficObtainCallback obtainCallback,
                             TrafficStateCallback stateCallback) {
        this.obtainNow = obtainNow;
        this.speedsCallback = speedsCallback;
        this.sentCallback = sentCallback;
        this.trafficManager = trafficManager;
        this.obtainCallback = obtainCallback;
        this.stateCallback = stateCallback;
    }

    @Override
    public void run() {
        // The callbacks are set before the request so that the engine's reports on it reach them;
        // otherwise those reports would go to earlier callbacks, or be dropped if none were set.
        trafficManager.setCallbacks(speedsCallback, sentCallback, obtainCallback, stateCallback);
        // With obtainNow false the task only swaps the callbacks and sends no request.
        if (obtainNow) {
            trafficManager.obtainNow();
        }
    }
}
