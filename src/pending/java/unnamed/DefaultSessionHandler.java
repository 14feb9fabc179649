package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Passes its owner, speed map state and theme straight to BaseViewModel.
 */
public class DefaultSessionHandler extends PickerViewModel {

    public DefaultSessionHandler(
            LifecycleOwner lifecycleOwner,
            SpeedRoadOverallItem speedMapState,
            ThemeViewModel themeViewModel
    ) {
        super(lifecycleOwner, speedMapState, themeViewModel);
    }
}
