package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the settings search.
 */
public class SettingsSearchBinding extends BaseThemedViewModel {
    public SettingsSearchBinding(LifecycleOwner owner, SettingsSearchPresenter item, ThemeViewModel theme) {
        super(item, owner, theme);
    }
}
