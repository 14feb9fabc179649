/*
 * Shows the row for the welcome sound message, typed on WelcomeMessageSetting. The constructor
 * forwards the title and subtitle resource ids, the navigator, the setting and the schedulers to
 * the superclass, in that order. The row reports its SettingsOrder ordinal as its position and
 * forwards a click to the inherited option object.
 */
package pl.galnovex.common.settings.sound.messages.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.WelcomeMessageSetting;

public class WelcomeMessageSettingViewModel extends SettingsClickableOptionWithItemsViewModel<WelcomeMessageSetting> {
    public WelcomeMessageSettingViewModel(final ResourceAccessor resourceProvider,
                                          final NavigationActions navigator,
                                          final WelcomeMessageSetting item,
                                          final ProviderRegistry appSchedulers) {
        super(resourceProvider,
              R.string.settings_sound_active_command_welcome,
              R.string.settings_sound_active_command_welcome_subtitle,
              navigator,
              item,
              appSchedulers);
    }

    @Override
    public int getPosition() {
        // The id is the enum ordinal, so reordering the SettingsOrder constants changes the id this
        // row reports.
        return SettingsOrder.SOUND_MESSAGES_WELCOME.ordinal();
    }

    /**
     * Only forwards the click; it changes neither the selection nor the enabled state itself.
     */
    @Override
    public void onClick() {
        option.onTrackChanged();
    }
}
