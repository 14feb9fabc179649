/*
 * Fixed timeout constants: two TimeoutValue entries of 2 and 5 minutes, plus a 30-minute long
 * value and a 10-second short value. Each is written in nanoseconds and passed through
 * TimeoutValue.fromNanos.
 */
package unnamed;

public final class Timeouts {

    public static final TimeoutValue[] TIMEOUTS = {TimeoutValue.of(TimeoutValue.fromNanos(2* 60 * 1000 * 1000 * 1000L)), TimeoutValue.of(TimeoutValue.fromNanos(5* 60 * 1000 * 1000 * 1000L))};
    /**
     * 30*60*1000*1000 = 1,800,000,000 still fits in an int; only the final 1000L makes the product
     * long, giving 1.8e12 ns.
     */
    public static final long LONG_TIMEOUT = TimeoutValue.fromNanos(30* 60 * 1000 * 1000 * 1000L);
    public static final long SHORT_TIMEOUT = TimeoutValue.fromNanos(10* 1000 * 1000 * 1000L);

    public static final TimeoutValue[] getTimeouts() {
        return TIMEOUTS;
    }

    public static final long getShortTimeout() {
        return SHORT_TIMEOUT;
    }

    public static final long getLongTimeout() {
        return LONG_TIMEOUT;
    }
}
