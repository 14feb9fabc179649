package unnamed;

import pl.galnovex.common.jni.traffic.TrafficReceiveSpeedsError;

/**
 * Told the result of receiving traffic events and speeds.
 */
public interface TrafficSpeedsCallback {
    void onReceiveSpeedsResult(TrafficReceiveSpeedsError resultCause, String resultDetails);
}
