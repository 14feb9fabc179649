/*
 * Sound-message settings row backed by RoadParametersSoundMessageSetting. The generic settings
 * superclass receives the setting and the navigator, while this class supplies the string ids, a
 * fixed position and the click action.
 */
package pl.galnovex.common.settings.sound.messages.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.RoadParametersSoundMessageSetting;
import unnamed.NavigationActions;

public class RoadParametersSoundMessageSettingViewModel extends SettingsClickableOptionWithItemsViewModel<RoadParametersSoundMessageSetting> {

    public RoadParametersSoundMessageSettingViewModel(
            final ResourceAccessor resourceProvider,
            final NavigationActions settingsNavigator,
            final RoadParametersSoundMessageSetting roadParametersSetting,
            final ProviderRegistry appSchedulers) {
        super(
                resourceProvider,
                R.string.settings_sound_active_command_route_distance,
                R.string.settings_sound_active_command_route_distance_subtitle,
                settingsNavigator,
                roadParametersSetting,
                appSchedulers);

    }

    @Override
    public int getPosition() {
        // Plain ordinal; for example, 8 if SOUND_MESSAGES_ROAD_PARAMS were the ninth constant.
        return SettingsOrder.SOUND_MESSAGES_ROAD_PARAMS.ordinal();
    }

    @Override
    public void onClick() {
        // Delegated to the inherited option field; nothing is changed locally.
        option.onInstallRequested();
    }
}
