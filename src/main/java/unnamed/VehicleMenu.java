package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the physical obstacles.
 */
public class VehicleMenu extends PickerViewModel {
    public VehicleMenu(LifecycleOwner owner, ObstacleSettingsViewModel item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
