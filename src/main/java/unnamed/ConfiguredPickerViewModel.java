/*
 * Builds a PickerViewModel from a lifecycle owner, interface settings and theme view model by
 * passing all three to the parent constructor.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ConfiguredPickerViewModel extends PickerViewModel {
    public ConfiguredPickerViewModel(LifecycleOwner lifecycleOwner, GeneralInterfaceSettings generalInterfaceSettings, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, generalInterfaceSettings, themeViewModel);
    }
}
