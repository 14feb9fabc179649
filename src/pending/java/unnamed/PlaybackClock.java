/*
 * Declares a clock with settable nanosecond time, stop, rate computation and listener
 * registration.
 */
package unnamed;

public interface PlaybackClock {

    long getTimeNanos();

    void setTimeNanos(long timeNanos);

    void stop();

    float computeRate(long newTimeNanos, long newTimeMillis);

    void registerListener(ClockSource.Listener listener);
}
