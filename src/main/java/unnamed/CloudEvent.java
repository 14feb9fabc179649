package unnamed;

/**
 * What an option screen tells its view once an option's stored value has changed.
 */
public enum CloudEvent {
    CHANGED
}
