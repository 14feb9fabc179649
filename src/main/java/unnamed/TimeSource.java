package unnamed;

/**
 * An interface to retrieve the current timestamp.
 */
public interface TimeSource {
    /**
     * This interface fixes neither the unit nor the epoch; each implementation defines them.
     */
    long getTime();
}
