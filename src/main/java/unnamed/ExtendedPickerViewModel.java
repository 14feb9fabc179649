/*
 * Subclasses PickerViewModel without adding behaviour, forwarding every constructor argument
 * unchanged to the parent.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ExtendedPickerViewModel extends PickerViewModel {
    public ExtendedPickerViewModel(LifecycleOwner owner, SoundCornersItem state, ThemeViewModel themeViewModel) {
        super(owner, state, themeViewModel);
    }
}
