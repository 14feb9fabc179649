/*
 * Creates a ViewModelFactory3 through Builder.createService31 from the three dependencies, and
 * throws if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ViewModelFactory3Factory implements Provider2<ViewModelFactory3> {
  public static ViewModelFactory3 provide(
      NavigationActions bluetoothController,
      ResourceAccessor resourceProvider,
      ProviderRegistry appSchedulers) {
    return Preconditions.checkNotNullFromProvides(
        Builder.createService31(bluetoothController, resourceProvider, appSchedulers));
  }
}
