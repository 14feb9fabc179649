/*
 * Subclasses SpeedLimitSettingsView without adding behaviour, passing its three constructor
 * arguments straight to the parent.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class CachedRouteLoader extends SpeedLimitSettingsView {
    public CachedRouteLoader(LifecycleOwner lifecycleHost, CitySpeedLimitItem value, ThemeViewModel themeViewModel) {
        super(lifecycleHost, value, themeViewModel);
    }
}
