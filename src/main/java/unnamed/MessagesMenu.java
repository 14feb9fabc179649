package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the welcome message.
 */
public class MessagesMenu extends PickerViewModel {
    public MessagesMenu(LifecycleOwner owner, SoundWelcomeSettingsItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
