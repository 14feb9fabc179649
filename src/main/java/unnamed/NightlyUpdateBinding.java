package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the nightly map update.
 */
public class NightlyUpdateBinding extends PickerViewModel {
    public NightlyUpdateBinding(LifecycleOwner owner, NightlyUpdateSettingItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
