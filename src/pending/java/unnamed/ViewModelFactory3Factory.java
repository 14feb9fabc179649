package unnamed;

public final class ViewModelFactory3Factory implements Provider2<ViewModelFactory3> {
  public static ViewModelFactory3 provide(
      BluetoothController bluetoothController,
      ResourceProvider resourceProvider,
      AppSchedulers appSchedulers) {
    return Wrappers.checkNotNull(
        Builder.createService31(bluetoothController, resourceProvider, appSchedulers));
  }
}
