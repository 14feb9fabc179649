package unnamed;

public final class BluetoothAdapterViewModelProvider implements Factory<BluetoothAdapterViewModel> {
  public static BluetoothAdapterViewModel provideInstance(ResourceAccessor resourceAccessor,
      AdapterStateSource stateSource, AdapterSettingsStore settingsStore,
      AdapterEventSource eventSource) {
    // A null view model from the factory fails here at provision time.
    return ProvisionPreconditions.checkNotNullFromProvides(BluetoothViewModels.createAdapter(resourceAccessor, stateSource, settingsStore, eventSource));
  }
}
