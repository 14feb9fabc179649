/*
 * Declares a single source of the current time, read as a long millisecond count.
 */
package unnamed;

public interface ClockSource {
    long getMillis();
}
