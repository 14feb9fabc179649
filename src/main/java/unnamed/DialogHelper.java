package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the automatic zoom on POI warnings.
 */
public class DialogHelper extends PickerViewModel {
    public DialogHelper(LifecycleOwner owner, AutomaticPoiZoomSetting item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
