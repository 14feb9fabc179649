package unnamed;

public final class DeviceTypeSourceProvider implements ObjectProvider<DeviceTypeSource> {
    public static DeviceTypeSource provide() {
        // Each call asks FeatureFactory for the source and wraps it.
        return Providers.of(FeatureFactory.createDeviceTypeSource());
    }
}
