package unnamed;

/**
 * Map events posted on the event dispatcher.
 */
public enum MapEvent {
    /** The map's gesture state was (re)created. */
    MAP_CHANGED
}
