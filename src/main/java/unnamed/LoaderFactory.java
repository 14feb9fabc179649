package unnamed;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Preconditions;

public final class LoaderFactory implements Provider2<ThemedViewModel2> {
    /**
     * Builds the Bluetooth sound item's themed view model through Builder and passes it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ThemedViewModel2 create(LifecycleOwner lifecycleHost, BluetoothSoundSettingsItem bluetoothSoundSettingsItem, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(Builder.createUseCase44(lifecycleHost, bluetoothSoundSettingsItem, themeViewModel));
    }
}
