package unnamed;

/**
 * How a message shown to the user is to be read: as a success, as plain information or as an
 * error.
 */
public enum MessageSeverity {
    SUCCESS,
    INFO,
    ERROR
}
