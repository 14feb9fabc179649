/*
 * Holds process-wide mutable settings in static fields: a flag, a retry count and two timeouts,
 * plus an active switch. Defaults are disabled, 3 retries, 3000 and 30000. Setters accept any
 * value unchecked, and every caller shares the same fields.
 */
package unnamed;

public final class TimeoutSettings {
    public static boolean enabled = false;
    public static int maxRetries = 3;
    public static long shortTimeout = 3000L;
    public static long longTimeout = 30000L;
    /**
     * Only this field is volatile, so a write here is seen by other threads; the other fields
     * carry no such visibility guarantee.
     */
    public static volatile boolean active = true;

    public static void setShortTimeout(long shortTimeout) {
        TimeoutSettings.shortTimeout = shortTimeout;
    }

    public static void setLongTimeout(long longTimeout) {
        TimeoutSettings.longTimeout = longTimeout;
    }

    public static int getMaxRetries() {
        return maxRetries;
    }

    public static long getLongTimeout() {
        return longTimeout;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setMaxRetries(int maxRetries2) {
        TimeoutSettings.maxRetries = maxRetries2;
    }

    public static long getShortTimeout() {
        return shortTimeout;
    }

    public static void setEnabled(boolean enabled2) {
        enabled = enabled2;
    }

    public static void setActive(boolean active2) {
        active = active2;
    }

    public static boolean isActive() {
        return active;
    }
}
