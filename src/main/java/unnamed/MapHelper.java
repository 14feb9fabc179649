package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the map scale before a manoeuvre.
 */
public class MapHelper extends PickerViewModel {
    public MapHelper(LifecycleOwner owner, ScaleBeforeManeuverItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
