package unnamed;

/**
 * provide is static; it passes the created service through Wrappers.wrap before returning it.
 */
public final class ViewModelFactoryProvider implements Provider2<ViewModelFactory> {

    public static ViewModelFactory provide(BluetoothController bluetoothController, ResourceProvider resourceProvider, BuildingHeightSetting buildingHeightSetting, AppSchedulers appSchedulers) {
        return Wrappers.wrap(IdPresenterViewModels.createService28(bluetoothController, resourceProvider, buildingHeightSetting, appSchedulers));
    }
}
