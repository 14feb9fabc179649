/*
 * Shows the row for the third message of a sequence, built on a ThirdMessageSetting item. Title
 * and subtitle are string resource ids handed to the superclass, and the position is a
 * SettingsOrder ordinal. A click is passed on to the inherited option object, and the class keeps
 * no state of its own.
 */
package pl.galnovex.common.settings.sound.messages.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.ThirdMessageSetting;

public class SequenceThirdMessageSettingViewModel extends SettingsClickableOptionWithItemsViewModel<ThirdMessageSetting> {
    public SequenceThirdMessageSettingViewModel(final ResourceAccessor resourceProvider,
                                                final NavigationActions navigator,
                                                final ThirdMessageSetting item,
                                                final ProviderRegistry appSchedulers) {
        super(resourceProvider,
              R.string.settings_sound_navigation_commands_sequence_title,
              R.string.settings_sound_navigation_commands_third_command,
              navigator,
              item,
              appSchedulers);
    }

    @Override
    public int getPosition() {
        // The id is the enum ordinal, so reordering the SettingsOrder constants changes the id this
        // row reports.
        return SettingsOrder.SOUND_MESSAGES_SEQUENCE_THIRD_MESSAGE.ordinal();
    }

    /**
     * No subscription changes this row's enabled state, so it keeps whatever state the superclass
     * gives it.
     */
    @Override
    public void onClick() {
        option.onIntersectionClicked();
    }
}
