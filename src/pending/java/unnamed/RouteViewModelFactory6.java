package unnamed;

public final class RouteViewModelFactory6 implements Provider2<CloudControlViewModelFactory> {
    public static CloudControlViewModelFactory createViewModel(ResourceProvider recentLocationRepository, BluetoothController cloudControlStateRepository, AppSchedulers schedulersProvider, ExternalAnalyticsSetting reporter) {
        return Wrappers.wrap(ComponentFactory3.createCloudControlViewModelFactory(recentLocationRepository, cloudControlStateRepository, schedulersProvider, reporter));
    }
}
