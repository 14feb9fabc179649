package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the truck vehicle data.
 */
public class Component2 extends PickerViewModel {
    public Component2(LifecycleOwner owner, TruckVehicleDataItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
