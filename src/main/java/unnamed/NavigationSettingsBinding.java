package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the navigation settings item.
 */
public class NavigationSettingsBinding extends PickerViewModel {
    public NavigationSettingsBinding(LifecycleOwner owner, NavigationSettingsItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
