package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the highway speed limit.
 */
public class LimitsToggle extends SpeedLimitSettingsView {
    public LimitsToggle(LifecycleOwner owner, HighwaySpeedItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
