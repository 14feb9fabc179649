/*
 * Keeps one lazily created shared timer that records a wall-clock start time and reports the
 * milliseconds or whole seconds elapsed since then.
 */
package unnamed;

public class SessionTimer {
    /**
     * Volatile so that double-checked creation publishes a fully built instance.
     */
    public volatile static SessionTimer instance;
    public long startTime = 0;
    public static long TIMEOUT_MS = 120000;

    public static SessionTimer getInstance() {
        if (instance == null) {
            synchronized (SessionTimer.class) {
                if (instance == null) {
                    instance = new SessionTimer();
                }
            }
        }
        return instance;
    }

    // True while less than TIMEOUT_MS has passed since startTime.
    public boolean isExpired() {
        return getElapsedMillis() < TIMEOUT_MS;
    }

    public int getElapsedSeconds() {
        // Truncates toward zero: 2500 ms gives 2.
        return (int) (getElapsedMillis() / 1000);
    }

    public void reset() {
        // After a reset, elapsed time is measured from the epoch.
        startTime = 0;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public long getElapsedMillis() {
        return System.currentTimeMillis() - startTime;
    }
}
