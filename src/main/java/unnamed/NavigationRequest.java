package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Adds nothing to SpeedLimitSettingsView and passes all three dependencies straight to it.
 */
public class NavigationRequest extends SpeedLimitSettingsView {
    public NavigationRequest(LifecycleOwner owner, InternationalRoadSpeedLimit speedLimit, ThemeViewModel themeViewModel) {
        super(owner, speedLimit, themeViewModel);
    }
}
