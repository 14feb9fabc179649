package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the map elements shown (MapViewModel item).
 */
public class VisibilityMapHelper extends PickerViewModel {
    public VisibilityMapHelper(LifecycleOwner owner, SelectableItemsViewModel item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
