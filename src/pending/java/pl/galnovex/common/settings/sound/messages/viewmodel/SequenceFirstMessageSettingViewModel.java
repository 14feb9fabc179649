/*
 * Sound-message settings row backed by SequenceFirstMessageSetting, whose enabled state mirrors
 * SoundCommandsSetting. The constructor subscribes to that setting after super returns. Each
 * emitted value is cast to SettingValue, parsed as a boolean and passed straight to setEnabled.
 */
package pl.galnovex.common.settings.sound.messages.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.OptionItem;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.SequenceFirstMessageSetting;
import unnamed.NavigationActions;
import unnamed.SettingValue;
import unnamed.SoundCommandsSetting;

public class SequenceFirstMessageSettingViewModel extends SettingsClickableOptionWithItemsViewModel<SequenceFirstMessageSetting> {

    public SequenceFirstMessageSettingViewModel(
            final ResourceAccessor resourceProvider,
            final NavigationActions settingsNavigator,
            final SequenceFirstMessageSetting sequenceFirstMessageSetting,
            final SoundCommandsSetting soundCommandsSetting,
            final ProviderRegistry appSchedulers) {
        super(
                resourceProvider,
                R.string.settings_sound_navigation_commands_sequence_title,
                R.string.settings_sound_navigation_commands_first_command,
                settingsNavigator,
                sequenceFirstMessageSetting,
                appSchedulers);

        SequenceFirstMessageSettingViewModel model = this;
        // disable or enable option in ui depending on the sound commands setting
        selectSilently(soundCommandsSetting.observeValue().subscribe(it -> model.onSoundCommandsChanged(it)));
    }

    private void onSoundCommandsChanged(OptionItem it) {
        // One flag is enough here, unlike the two dependent sequence rows. The text true in any
        // case enables the row, and any other value or null disables it. An item that is not a
        // SettingValue throws ClassCastException.
        setEnabled(Boolean.parseBoolean(((SettingValue) it).getValue()));
    }

    @Override
    public int getPosition() {
        return SettingsOrder.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE.ordinal();
    }

    @Override
    public void onClick() {
        // The click goes to the inherited option field.
        option.onNextStep();
    }


}
