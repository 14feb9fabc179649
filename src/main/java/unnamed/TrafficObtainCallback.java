package unnamed;

import pl.galnovex.common.jni.traffic.InstantObtainError;

/**
 * Told why a request to obtain traffic data at once was not carried out.
 */
public interface TrafficObtainCallback {
    void onInstantObtainError(InstantObtainError resultCause, String resultDetails);
}
