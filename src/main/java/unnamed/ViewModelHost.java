/*
 * PickerViewModel subclass that passes its DeleteRouteItem and other arguments unchanged to the
 * superclass.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ViewModelHost extends PickerViewModel {
    public ViewModelHost(LifecycleOwner lifecycleOwner, DeleteRouteItem settings2, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, settings2, themeViewModel);
    }
}
