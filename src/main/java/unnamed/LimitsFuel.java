package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the city speed limit.
 */
public class LimitsFuel extends SpeedLimitSettingsView {
    public LimitsFuel(LifecycleOwner owner, CitySpeedItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
