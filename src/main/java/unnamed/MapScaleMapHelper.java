package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the second 2D map scale.
 */
public class MapScaleMapHelper extends PickerViewModel {
    public MapScaleMapHelper(LifecycleOwner owner, MapScale2DSecondItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
