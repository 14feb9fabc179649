/*
 * Adds nothing of its own: the constructor passes the lifecycle owner, width setting and theme
 * model unchanged to the parent view.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class DerivedTaskBase extends TruckParametersSettingsView {
    public DerivedTaskBase(LifecycleOwner owner, TruckWidthSetting2 truckWidthSetting2, ThemeViewModel themeViewModel) {
        super(owner, truckWidthSetting2, themeViewModel);
    }
}
