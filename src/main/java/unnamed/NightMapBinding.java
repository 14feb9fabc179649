package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the night map colours.
 */
public class NightMapBinding extends PickerViewModel {
    public NightMapBinding(LifecycleOwner owner, NightMapSetting item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
