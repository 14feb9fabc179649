package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of a 2D map scale.
 */
public class MapScaleDialogHelper extends PickerViewModel {
    public MapScaleDialogHelper(LifecycleOwner owner, MapScale2DSettingItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
