package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the voice of the messages.
 */
public class MessagesVoice extends PickerViewModel {
    public MessagesVoice(LifecycleOwner owner, SoundVoiceSetting item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
