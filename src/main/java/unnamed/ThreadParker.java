package unnamed;

import java.util.concurrent.locks.LockSupport;

/**
 * Parks the current thread with the timeout capped to a maximum value.
 */
public final class ThreadParker {

    public static void park(Object park_parker_object_blocker, long timeout_nanos) {
        // Timeouts above this cap are clamped to it, and smaller values pass through unchanged.
        LockSupport.parkNanos(park_parker_object_blocker, Math.min(timeout_nanos, 2147483647999999999L));
    }

}
