/*
 * Supplies a TimeSource from HandlerFactory.createDefault, passed through
 * Preconditions4.requireNonNullProvision. get delegates to the static provideTimeSource.
 */
package unnamed;

public final class TimeSourceProvider implements Provider6<TimeSource> {
    /**
     * The JVM initializes this nested holder, and so the single provider instance, only on first
     * access.
     */
    public static final class InstanceHolder {
        public static final TimeSourceProvider INSTANCE = new TimeSourceProvider();

        public static TimeSourceProvider getInstance() {
            return INSTANCE;
        }
    }

    public static TimeSourceProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static TimeSource provideTimeSource() {
        return Preconditions4.requireNonNullProvision(HandlerFactory.createDefault());
    }

    @Override
    public TimeSource get() {
        return provideTimeSource();
    }
}
