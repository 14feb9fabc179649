package pl.galnovex.common.jni.traffic;

/**
 * Result of receiving traffic events or speeds from the server.
 */
public enum TrafficReceiveSpeedsError {
    EVENTS_RETRIEVE_SUCCESS,
    SPEEDS_RETRIEVE_SUCCESS,
    RETRIEVE_ERROR
}
