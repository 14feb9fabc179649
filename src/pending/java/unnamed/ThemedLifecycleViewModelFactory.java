/*
 * Static creator that builds a ThemedLifecycleViewModel by passing the lifecycle owner,
 * Bluetooth-use setting and theme view model to BluetoothViewModels.createHandler.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ThemedLifecycleViewModelFactory implements ObjectProvider<ThemedLifecycleViewModel> {

    public static ThemedLifecycleViewModel create(AppLifecycleOwner lifecycleOwner,
                                                  BluetoothUseSetting preferenceBluetoothUse, ThemeViewModel themeViewModel) {
        // The created model goes through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(BluetoothViewModels.createHandler(lifecycleOwner, preferenceBluetoothUse, themeViewModel));
    }

}
