/*
 * Adds nothing to PickerViewModel; only forwards the lifecycle owner and the main and theme view
 * models to super.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ScreenViewModel extends PickerViewModel {
    public ScreenViewModel(LifecycleOwner lifecycleOwner, MainViewModel mainViewModel, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, mainViewModel, themeViewModel);
    }
}
