package unnamed;

/**
 * A runnable with an execution time and a repeat flag.
 */
public abstract class TimedRunnable implements Runnable {

    /**
     * Flag which tells if the runnable action should be executed repeatedly with the specified time interval
     */
    public boolean isRepeating;

    /**
     * execution interval in ms
     */
    public long timeMillis;

    /**
     * Instantiates a new timed runnable.
     *
     * @param millis - time in ms, isRepeating - flag which tells if the task should be executed repeatedly
     */
    public TimedRunnable(long millis, boolean isRepeating) {
        // No checks are made: zero or negative intervals are stored as given.
        this.timeMillis = millis;
        this.isRepeating = isRepeating;
    }

    /**
     * Instantiates a new timed runnable.
     */
    public TimedRunnable() {
        // The default is no interval and a single run.
        this(0L, false);
    }
}
