package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of what is shown after a route is calculated.
 */
public class RouteAfterCreateBinding extends PickerViewModel {
    public RouteAfterCreateBinding(LifecycleOwner owner, RouteAfterCreateOption item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
