package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the sound volume at maximum speed.
 */
public class MaxSpeedSoundBinding extends PickerViewModel {
    public MaxSpeedSoundBinding(LifecycleOwner owner, MaxSpeedSoundItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
