/*
 * Provider method that returns the service held by the factory registry singleton, checked to be
 * non-null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ServiceProvider4 implements ObjectProvider<RegisteredService> {
    public static RegisteredService create() {
        return Preconditions.checkNotNullFromProvides(ServiceFactoryRegistry.INSTANCE.get());
    }
}
