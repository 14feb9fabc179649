/*
 * Builds a BaseThemedViewModel from a Bluetooth sound settings item, a lifecycle owner and a theme
 * view model. It then checks each argument for null. These checks run after the super constructor,
 * which therefore sees the raw arguments first.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

public final class ThemedViewModel2 extends BaseThemedViewModel {
    public ThemedViewModel2(BluetoothSoundSettingsItem bluetoothSoundSettingsItem, LifecycleOwner lifecycleOwner, ThemeViewModel themeViewModel) {
        super(bluetoothSoundSettingsItem, lifecycleOwner, themeViewModel);
        Intrinsics.checkNotNull(bluetoothSoundSettingsItem, "viewModel");
        Intrinsics.checkNotNull(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNull(themeViewModel, "themeViewModel");
    }
}
