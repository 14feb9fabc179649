/*
 * Shows the row for skipping cross turns in sound messages, built on a SkipCrossTurnsSetting. The
 * constructor passes the title and subtitle resource ids, navigator, setting and schedulers
 * straight to the superclass. getPosition reports a SettingsOrder ordinal, and onClick hands
 * control to the inherited option object.
 */
package pl.galnovex.common.settings.sound.messages.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.SkipCrossTurnsSetting;

public class SkipCrossTurnsSoundMessagesSettingViewModel extends SettingsClickableOptionWithItemsViewModel<SkipCrossTurnsSetting> {
    public SkipCrossTurnsSoundMessagesSettingViewModel(final ResourceAccessor resourceProvider,
                                                       final NavigationActions navigator,
                                                       final SkipCrossTurnsSetting setting,
                                                       final ProviderRegistry appSchedulers) {
        super(resourceProvider,
              R.string.settings_sound_active_command_skip_corners,
              R.string.settings_sound_active_command_skip_corners_subtitle,
              navigator,
              setting,
              appSchedulers);
    }

    @Override
    public int getPosition() {
        // The id is the enum ordinal, so reordering the SettingsOrder constants changes the id this
        // row reports.
        return SettingsOrder.SOUND_MESSAGES_SKIP_CROSS_TURNS.ordinal();
    }

    /**
     * The call goes through the inherited option field, not the navigator parameter, because this
     * class does not store that parameter itself.
     */
    @Override
    public void onClick() {
        option.openSkipCrossTurnsSettings();
    }
}
