/*
 * Creates a Marker4 from the application scope and service arguments through
 * ServiceFactoryRegistry. checkNotNullFromProvides rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class Marker4Provider implements Factory<Marker4> {
  public static Marker4 provideInstance(AppScope applicationScope,
      ServiceComponent.ServiceArgs serviceArgs) {
    return Preconditions.checkNotNullFromProvides(ServiceFactoryRegistry.INSTANCE.create(applicationScope, serviceArgs));
  }
}
