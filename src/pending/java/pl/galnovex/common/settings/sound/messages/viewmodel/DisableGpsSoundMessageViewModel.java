/*
 * Sound-message settings row backed by DisableGpsSoundMessageSetting. The generic settings
 * superclass receives the accessor, the string ids, the navigator and the setting, while this
 * class fixes the position and the click action.
 */
package pl.galnovex.common.settings.sound.messages.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.DisableGpsSoundMessageSetting;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class DisableGpsSoundMessageViewModel extends SettingsClickableOptionWithItemsViewModel<DisableGpsSoundMessageSetting> {

    public DisableGpsSoundMessageViewModel(
            final ResourceAccessor resourceProvider,
            final NavigationActions settingsNavigator,
            final DisableGpsSoundMessageSetting disableGpsSetting,
            final ProviderRegistry appSchedulers) {
        super(
                resourceProvider,
                R.string.settings_sound_active_command_gps_on_off,
                R.string.settings_sound_active_command_gps_on_off_subtitle,
                settingsNavigator,
                disableGpsSetting,
                appSchedulers);

    }

    @Override
    public int getPosition() {
        // No offset is added, so two rows built from this class report the same position.
        return SettingsOrder.SOUND_MESSAGES_DISABLE_GPS.ordinal();
    }

    @Override
    public void onClick() {
        // The click goes to the inherited option field.
        option.onInterfaceShown();
    }
}
