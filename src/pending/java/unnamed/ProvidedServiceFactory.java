/*
 * Static provider that builds the service from its dependency and rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProvidedServiceFactory implements ObjectProvider<ProvidedService> {
    public static ProvidedService createService(ServiceDependency dependency) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideService(dependency));
    }
}
