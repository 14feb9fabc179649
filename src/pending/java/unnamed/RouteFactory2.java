package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

/**
 * Static factory that hands the navigator built from these inputs to Preconditions.checkNotNullFromProvides.
 */
public final class RouteFactory2 implements ObjectProvider<BluetoothRouter> {
    public static BluetoothRouter create(LifecycleOwner lifecycleOwner, SoundBluetoothDelayItem addTripDelayItem, ThemeViewModel destinationsDelayItem) {
        return Preconditions.checkNotNullFromProvides(BluetoothViewModels.createNavigator(lifecycleOwner, addTripDelayItem, destinationsDelayItem));
    }
}
