/*
 * Adds no behaviour of its own and passes the lifecycle owner, sound setting and theme view model
 * unchanged to the PickerViewModel constructor.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class LifecycleBoundSubscription extends PickerViewModel {
    public LifecycleBoundSubscription(LifecycleOwner lifecycleOwner, SoundStraightAheadSetting soundStraightAheadSetting, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, soundStraightAheadSetting, themeViewModel);
    }
}
