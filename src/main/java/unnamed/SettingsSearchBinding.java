package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row over the dirt-road detour (SettingsSearchPresenter): a picker, as its siblings' rows.
 */
public class SettingsSearchBinding extends PickerViewModel {
    public SettingsSearchBinding(LifecycleOwner owner, SettingsSearchPresenter item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
