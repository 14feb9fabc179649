/*
 * Builds the Bluetooth adapter view model by passing the resource accessor and the adapter state,
 * settings and event sources to BluetoothViewModels.createAdapter. Dagger's
 * checkNotNullFromProvides rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class BluetoothAdapterViewModelProvider implements Factory<BluetoothAdapterViewModel> {
  public static BluetoothAdapterViewModel provideInstance(ResourceAccessor resourceAccessor,
      AdapterStateSource stateSource, AdapterSettingsStore settingsStore,
      AdapterEventSource eventSource) {
    return Preconditions.checkNotNullFromProvides(BluetoothViewModels.createAdapter(resourceAccessor, stateSource, settingsStore, eventSource));
  }
}
