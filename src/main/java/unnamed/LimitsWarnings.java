package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the ferry speed limit.
 */
public class LimitsWarnings extends SpeedLimitSettingsView {
    public LimitsWarnings(LifecycleOwner owner, SpeedLimitFerryRoadItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
