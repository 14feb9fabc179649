package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the ferry speed limit.
 */
public class LimitsWarnings extends PickerViewModel {
    public LimitsWarnings(LifecycleOwner owner, SpeedLimitFerryRoadItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
