package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the visible elements item.
 */
public class VisibilityElementHelper extends PickerViewModel {
    public VisibilityElementHelper(LifecycleOwner owner, SelectableItemsViewModel item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
