package unnamed;

import dagger.internal.Preconditions;

public final class DefaultProvider3 implements ObjectProvider<McDeviceLog> {
  /**
   * Returns the device log from FeatureFactory, passed through Preconditions.checkNotNullFromProvides.
   */
  public static McDeviceLog provide() {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createDeviceLog());
  }
}
