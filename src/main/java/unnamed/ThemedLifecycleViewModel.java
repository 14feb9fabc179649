/*
 * Picker view model bound to a lifecycle owner, a Bluetooth use setting and a theme view model.
 * Null checks run after the super call, so the superclass receives arguments before they are
 * checked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

public final class ThemedLifecycleViewModel extends PickerViewModel {

    public ThemedLifecycleViewModel(LifecycleOwner lifecycleOwner, BluetoothUseSetting BluetoothUseSetting, ThemeViewModel ThemeViewModel) {
        super(lifecycleOwner, BluetoothUseSetting, ThemeViewModel);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(BluetoothUseSetting, "viewModel");
        Intrinsics.checkNotNullParameter(ThemeViewModel, "themeViewModel");
    }
}
