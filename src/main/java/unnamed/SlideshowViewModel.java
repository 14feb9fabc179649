package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Adds nothing to SpeedLimitSettingsView; all three arguments go straight to its constructor.
 */
public class SlideshowViewModel extends SpeedLimitSettingsView {

    public SlideshowViewModel(LifecycleOwner lifecycleOwner, SecondClassRoadSpeedLimit navigationCoordinatorImpl, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, navigationCoordinatorImpl, themeViewModel);
    }
}
