package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Passes its owner, speed map state and theme straight to SpeedLimitSettingsView.
 */
public class DefaultSessionHandler extends SpeedLimitSettingsView {

    public DefaultSessionHandler(
            LifecycleOwner lifecycleOwner,
            SpeedRoadOverallItem speedMapState,
            ThemeViewModel themeViewModel
    ) {
        super(lifecycleOwner, speedMapState, themeViewModel);
    }
}
