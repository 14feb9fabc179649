package unnamed;

/**
 * Wall-clock milliseconds since the epoch; jumps when the system clock is changed.
 */
public class SystemTimeSource implements Clock {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
