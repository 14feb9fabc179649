package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row over the ScanSettings item.
 */
public class ScannerModule extends PickerViewModel {
    public ScannerModule(LifecycleOwner owner, ScanSettings item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
