/*
 * Static factory that returns either the default clock source or the elapsed-realtime clock.
 */
package unnamed;

public abstract class HandlerFactory {

    public static ClockSource createDefault() {
        return new DefaultClockSource();
    }

    public static ClockSource createAlternative() {
        return new ElapsedRealtimeClock();
    }
}
