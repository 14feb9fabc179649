package unnamed;

import pl.galnovex.common.jni.traffic.TrafficSentError;

/**
 * Told the result of sending the user's traffic data.
 */
public interface TrafficSentCallback {
    void onSentResult(TrafficSentError resultCause, String resultDetails);
}
