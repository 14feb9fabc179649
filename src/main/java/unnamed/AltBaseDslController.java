/*
 * PickerViewModel built from a SoundsWhileCallingItem, passing the owner, item and theme straight
 * to the parent constructor.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class AltBaseDslController extends PickerViewModel {
    public AltBaseDslController(LifecycleOwner owner, SoundsWhileCallingItem soundsWhileCallingItem, ThemeViewModel themeViewModel) {
        super(owner, soundsWhileCallingItem, themeViewModel);
    }
}
