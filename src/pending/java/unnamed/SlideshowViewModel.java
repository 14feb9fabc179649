package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Adds nothing to BaseViewModel; all three arguments go straight to its constructor.
 */
public class SlideshowViewModel extends PickerViewModel {

    public SlideshowViewModel(LifecycleOwner lifecycleOwner, SecondClassRoadSpeedLimit navigationCoordinatorImpl, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, navigationCoordinatorImpl, themeViewModel);
    }
}
