/*
 * Sound-message settings row for corners. It hands the resource accessor, two string ids, the
 * navigator and the CornersSoundMessageSetting to the generic settings superclass. It reports a
 * fixed position and forwards clicks to the inherited option field.
 */
package pl.galnovex.common.settings.sound.messages.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.CornersSoundMessageSetting;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class CornersSoundMessageSettingViewModel extends SettingsClickableOptionWithItemsViewModel<CornersSoundMessageSetting> {

    public CornersSoundMessageSettingViewModel(
            final ResourceAccessor resourceProvider,
            final NavigationActions settingsNavigator,
            final CornersSoundMessageSetting cornersSetting,
            final ProviderRegistry appSchedulers) {
        // String ids are passed together with the accessor, unlike the route rows, which resolve
        // their strings before calling super.
        super(
                resourceProvider,
                R.string.settings_sound_active_command_corners,
                R.string.settings_sound_active_command_corners_subtitle,
                settingsNavigator,
                cornersSetting,
                appSchedulers);

    }

    /**
     * No offset here: the id is the plain SOUND_MESSAGES_CORNERS ordinal, so reordering SettingsOrder
     * changes it.
     */
    @Override
    public int getPosition() {
        return SettingsOrder.SOUND_MESSAGES_CORNERS.ordinal();
    }

    @Override
    public void onClick() {
        // Each click calls showSoundMessagesCornersSettings on option and does nothing else.
        option.showSoundMessagesCornersSettings();
    }
}
