/*
 * Concrete PickerViewModel that passes its lifecycle owner, GPS deviation setting and theme view
 * model unchanged to the superclass constructor.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class PickerViewModelImpl extends PickerViewModel {
    public PickerViewModelImpl(LifecycleOwner lifecycleOwner, IgnoreGpsDeviationsSetting ignoreGpsDeviationsSetting, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, ignoreGpsDeviationsSetting, themeViewModel);
    }
}
