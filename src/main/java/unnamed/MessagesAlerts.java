package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the navigation commands sounds.
 */
public class MessagesAlerts extends PickerViewModel {
    public MessagesAlerts(LifecycleOwner owner, SoundNavigationCommandsViewModel item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
