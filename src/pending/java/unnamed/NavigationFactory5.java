package unnamed;

public final class NavigationFactory5 implements Provider2<AnalyticsViewModel> {

    /**
     * Static factory; the view model passes through Wrappers.wrap before it is returned.
     */
    public static AnalyticsViewModel create(ResourceProvider resourceProvider, BluetoothController bluetoothController, AppSchedulers appSchedulers, AnalyticsSetting analyticsSetting) {
        return Wrappers.wrap(ComponentFactory3.createAnalyticsViewModel(resourceProvider, bluetoothController, appSchedulers, analyticsSetting));
    }

}
