/*
 * Supplies the ServiceArgs from the camera pipe holder's config, and checkNotNullFromProvides
 * throws when it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ServiceArgsProvider implements Factory<ServiceComponent.ServiceArgs> {
  public static ServiceComponent.ServiceArgs provideInstance(CameraPipeHolder cameraPipeHolder) {
    return Preconditions.checkNotNullFromProvides(cameraPipeHolder.getConfig());
  }
}
