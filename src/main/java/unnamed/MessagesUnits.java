package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the units the voice messages use.
 */
public class MessagesUnits extends PickerViewModel {
    public MessagesUnits(LifecycleOwner owner, SoundUnitsSetting item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
