package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the pilot dashboard on the map.
 */
public class VisibilityLogHelper extends PickerViewModel {
    public VisibilityLogHelper(LifecycleOwner owner, PilotDashboardItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
