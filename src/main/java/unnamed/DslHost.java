/*
 * Adds nothing to PickerViewModel; its constructor forwards all three arguments to the parent.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class DslHost extends PickerViewModel {
    public DslHost(LifecycleOwner owner, VehicleDataIncludeOption option, ThemeViewModel themeViewModel) {
        super(owner, option, themeViewModel);
    }
}
