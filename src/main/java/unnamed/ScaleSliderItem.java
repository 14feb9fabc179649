/*
 * View model subclass that adds nothing and passes its owner, settings and theme straight to
 * PickerViewModel.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ScaleSliderItem extends PickerViewModel {

    public ScaleSliderItem(LifecycleOwner owner, SoundSequenceThirdCommandSetting volumeSettings, ThemeViewModel theme) {
        super(owner, volumeSettings, theme);
    }
}
