package unnamed;

/**
 * Static factory that hands the navigator built from these inputs to Providers.provide.
 */
public final class RouteFactory2 implements ObjectProvider<BluetoothRouter> {
    public static BluetoothRouter create(LifecycleOwner lifecycleOwner, SoundBluetoothDelayItem addTripDelayItem, ThemeViewModel destinationsDelayItem) {
        return Providers.provide(BluetoothViewModels.createNavigator(lifecycleOwner, addTripDelayItem, destinationsDelayItem));
    }
}
