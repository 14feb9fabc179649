package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class LifecycleBoundAction extends SpeedLimitSettingsView {
    /**
     * Adds nothing to SpeedLimitSettingsView and only fixes the constructor argument types.
     */
    public LifecycleBoundAction(LifecycleOwner lifecycleOwner, DirtyRoadSpeedItem toggleSetting, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, toggleSetting, themeViewModel);
    }
}
