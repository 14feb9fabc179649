/*
 * Exposes a shared default ServiceReference built from the integer 0, and a factory that turns
 * non-null ServiceArgs into a Delegate through Delegate's companion.
 */
package unnamed;

public final class ConfigProvider {
    public static final ServiceReference defaultInstance = ReferenceFactory.ofInt(0);

    public static final ServiceReference getDefaultInstance() {
        return defaultInstance;
    }

    public static final Delegate create(Delegate.ServiceArgs config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return Delegate.Companion.create(config);
    }
}
