package unnamed;

public final class ClosableStoreFactory implements ObjectProvider<ClosableStore> {
    public static ClosableStore create(DeviceStorageInfo deviceStorageInfo,
            ResourceAccessor resourceDecoder) {
        // Static; builds the disk space presenter from both arguments on every call.
        return Providers.of(ScreenFactories.createDiskSpacePresenter(deviceStorageInfo, resourceDecoder));
    }
}
