/*
 * Picker view model for the speed limit warning setting; it passes the lifecycle owner, setting
 * and theme view model unchanged to PickerViewModel.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class SpeedLimitWarningPickerViewModel extends PickerViewModel {

    public SpeedLimitWarningPickerViewModel(LifecycleOwner lifecycleOwner,
                       SpeedLimitWarningSetting setting,
                       ThemeViewModel themeViewModel) {
        super(lifecycleOwner, setting, themeViewModel);
    }
}
