package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the appearance item (opens the appearance settings).
 */
public class Formula extends BaseThemedViewModel {
    public Formula(AppearanceSettingsItem item, LifecycleOwner owner, ThemeViewModel theme) {
        super(item, owner, theme);
    }
}
