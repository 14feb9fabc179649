/*
 * Supplies a DeviceTypeSource from FeatureFactory, throwing if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DeviceTypeSourceProvider implements ObjectProvider<DeviceTypeSource> {
    public static DeviceTypeSource provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createDeviceTypeSource());
    }
}
