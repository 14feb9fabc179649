package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row over a selectable item, the common parent of the rows built with (owner, item,
 * theme) in that order.
 */
public class BaseCommand extends PickerViewModel {
    public BaseCommand(LifecycleOwner owner, SelectableItemsViewModel item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
