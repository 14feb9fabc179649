package pl.galnovex.common.jni.traffic;

/**
 * Result of sending the user's speeds and events to the server. BAD_LICENSE: the server refused
 * the licence.
 */
public enum TrafficSentError {
    SUCCESS,
    BAD_LICENSE,
    SEND_ERROR
}
