package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the cross-country speed limit.
 */
public class LimitsExtras extends SpeedLimitSettingsView {
    public LimitsExtras(LifecycleOwner owner, CrossCountryRoadSpeedItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
