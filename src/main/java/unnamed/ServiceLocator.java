/*
 * Lazily created singleton, built under double-checked locking on a volatile field, that picks
 * which Action2 is active and falls back to a NoOpCallback2 default when none is given.
 */
package unnamed;

public class ServiceLocator {
    public static volatile ServiceLocator instance;
    public Action2 currentProvider;
    public final NoOpCallback2 defaultProvider = new NoOpCallback2();
    public Action2 activeProvider = this.defaultProvider;

    public static ServiceLocator getInstance() {
        if (instance == null) {
            synchronized (ServiceLocator.class) {
                if (instance == null) {
                    instance = new ServiceLocator();
                }
            }
        }
        return instance;
    }

    /**
     * Changes only currentProvider, not the active provider, and runs without taking the lock.
     */
    public void resetProvider() {
        this.currentProvider = this.defaultProvider;
    }

    /**
     * Matches the exact runtime class only, so an active provider that is a subclass of cls is not
     * reset.
     */
    public synchronized void resetForClass(Class<?> cls) {
        if (cls.equals(this.activeProvider.getClass())) {
            setProvider(new NoOpCallback2());
        }
    }

    /**
     * A non-null provider that is not a NoOpCallback2 is always remembered in currentProvider, but
     * it becomes active only while the license is invalid; with a valid license the default
     * becomes active instead. A NoOpCallback2 becomes active without touching currentProvider, and
     * null selects the default.
     */
    public synchronized void setProvider(Action2 provider) {
        if (provider != null && !(provider instanceof NoOpCallback2)) {
            this.currentProvider = provider;
            if (LicenseManager.getOrCreateInstance().isLicenseValid()) {
                provider = this.defaultProvider;
            }
        }
        this.activeProvider = provider == null ? this.defaultProvider : provider;
    }

    public Action2 getCurrentProvider() {
        return this.currentProvider;
    }

    public static interface SchemaFactory {
        <T> MessageSchema<T> getService(final Class<T> clazz);
    }
}
