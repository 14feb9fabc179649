/*
 * Shows the row for the second message of a sequence. It uses the same title resource as the other
 * sequence rows and differs from them only by its subtitle. The position is the SettingsOrder
 * ordinal, a click goes to the inherited option object, and everything else is inherited.
 */
package pl.galnovex.common.settings.sound.messages.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.SoundCommandsSetting;

public class SequenceSecondMessageSettingViewModel extends SettingsClickableOptionWithItemsViewModel<SoundCommandsSetting> {
    public SequenceSecondMessageSettingViewModel(final ResourceAccessor resourceProvider,
                                                 final NavigationActions navigator,
                                                 final SoundCommandsSetting item,
                                                 final ProviderRegistry appSchedulers) {
        // Resource ids are passed up, not resolved strings, and resourceProvider goes with them,
        // so the lookup is left to the superclass.
        super(resourceProvider,
              R.string.settings_sound_navigation_commands_sequence_title,
              R.string.settings_sound_navigation_commands_second_command,
              navigator,
              item,
              appSchedulers);
    }

    @Override
    public int getPosition() {
        return SettingsOrder.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE.ordinal();
    }

    @Override
    public void onClick() {
        option.onInvertColors();
    }
}
