/*
 * Singleton provider whose get returns TransportConstants.getEventsPackage passed through
 * Preconditions4.requireNonNullProvision.
 */
package unnamed;

public final class CurrentCountryProvider implements Provider6<String> {

    /**
     * The JVM initializes this holder once on first use, so getInstance always returns the same
     * object.
     */
    public static final class InstanceHolder {

        public static final CurrentCountryProvider INSTANCE = new CurrentCountryProvider();

        public static CurrentCountryProvider instance() {
            return INSTANCE;
        }
    }

    public static CurrentCountryProvider getInstance() {
        return InstanceHolder.instance();
    }

    public static String currentCountryName() {
        return Preconditions4.requireNonNullProvision(TransportConstants.getEventsPackage());
    }

    @Override
    public String get() {
        return currentCountryName();
    }
}
