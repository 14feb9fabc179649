package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the automatic map rotation.
 */
public class EventBus extends PickerViewModel {
    public EventBus(LifecycleOwner owner, AutoRotateSetting item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
