/*
 * Picker view model for the sound-commands setting that passes its lifecycle owner, setting and
 * theme straight to PickerViewModel.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class SoundCommandsPickerViewModel extends PickerViewModel {
    public SoundCommandsPickerViewModel(LifecycleOwner lifecycleOwner, SoundCommandsSetting soundCommandsSetting, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, soundCommandsSetting, themeViewModel);
    }
}
