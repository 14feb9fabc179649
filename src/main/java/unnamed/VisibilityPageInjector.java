package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the CB radio shown on the map.
 */
public class VisibilityPageInjector extends PickerViewModel {
    public VisibilityPageInjector(LifecycleOwner owner, AutoCbSettingItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
