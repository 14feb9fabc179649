package unnamed;

public final class ProviderFactory23 implements Provider2<ViewModelFactory28> {

    /**
     * Static factory; the built factory passes through Wrappers.wrap before it is returned.
     */
    public static ViewModelFactory28 create(BluetoothController bluetoothController, ResourceProvider resourceProvider, TelValue telValue, AppSchedulers appSchedulers) {
        return Wrappers.wrap(ViewModelFactories3.createViewModelFactory(bluetoothController, resourceProvider, telValue, appSchedulers));
    }

}
