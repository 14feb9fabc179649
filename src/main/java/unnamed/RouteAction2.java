/*
 * Only forwards its arguments to BaseThemedViewModel, reordered so the menu item comes before the
 * lifecycle owner.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class RouteAction2 extends BaseThemedViewModel {
    public RouteAction2(LifecycleOwner lifecycleOwner, VehicleDataMenuItem vehicleDataMenuItem,
                        ThemeViewModel themeViewModel) {
        super(vehicleDataMenuItem, lifecycleOwner, themeViewModel);
    }
}
