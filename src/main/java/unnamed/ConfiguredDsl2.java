/*
 * Subclasses PickerViewModel without adding behavior, passing the lifecycle owner, source and
 * theme straight to it.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ConfiguredDsl2 extends PickerViewModel {

    public ConfiguredDsl2(LifecycleOwner lifecycleOwner, SelectableItemsViewModel source, ThemeViewModel theme) {
        super(lifecycleOwner, source, theme);
    }
}
