/*
 * Adds nothing to PickerViewModel: its single constructor passes all three arguments straight to
 * the superclass.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class SessionDefault extends PickerViewModel {
    public SessionDefault(LifecycleOwner lifecycleOwner, Horizon3dSetting horizon3dSetting, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, horizon3dSetting, themeViewModel);
    }
}
