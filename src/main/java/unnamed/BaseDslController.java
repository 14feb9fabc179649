/*
 * PickerViewModel built from a SpeedLimitRepeatOption, forwarding all three arguments unchanged.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class BaseDslController extends PickerViewModel {
    public BaseDslController(LifecycleOwner owner, SpeedLimitRepeatOption option, ThemeViewModel themeViewModel) {
        super(owner, option, themeViewModel);
    }
}
