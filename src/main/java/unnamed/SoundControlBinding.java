package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the volume control by speed.
 */
public class SoundControlBinding extends PickerViewModel {
    public SoundControlBinding(LifecycleOwner owner, SoundControlItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
