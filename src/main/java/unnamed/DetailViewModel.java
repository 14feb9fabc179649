/*
 * PickerViewModel subclass adding no behaviour; its constructor hands all three arguments
 * unchanged to the parent.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class DetailViewModel extends PickerViewModel {
    public DetailViewModel(LifecycleOwner lifecycleOwner, MapScaleBeforeManeuverSetting navigationMode, ThemeViewModel vm) {
        super(lifecycleOwner, navigationMode, vm);
    }
}
