package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the automatic sorting of route points.
 */
public class DslWrapper extends PickerViewModel {
    public DslWrapper(LifecycleOwner owner, AutoSortingSettingItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
