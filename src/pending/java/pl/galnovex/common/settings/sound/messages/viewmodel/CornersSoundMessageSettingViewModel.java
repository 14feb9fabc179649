package pl.galnovex.common.settings.sound.messages.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.CornersSoundMessageSetting;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * Corner-announcement row. The string ids and navigator go to the shared base class, and clicks go
 * through its option field.
 */
public class CornersSoundMessageSettingViewModel extends SettingsClickableOptionWithItemsViewModel<CornersSoundMessageSetting> {

    public CornersSoundMessageSettingViewModel(
            final ResourceProvider resourceProvider,
            final SettingsNavigator settingsNavigator,
            final CornersSoundMessageSetting cornersSetting,
            final AppSchedulers appSchedulers) {
        super(
                resourceProvider,
                R.string.settings_sound_active_command_corners,
                R.string.settings_sound_active_command_corners_subtitle,
                settingsNavigator,
                cornersSetting,
                appSchedulers);

    }

    /**
     * No offset here: the id is the plain SOUND_MESSAGES_CORNERS ordinal, so reordering OptionType
     * changes it.
     */
    @Override
    public int getOptionId() {
        return OptionType.SOUND_MESSAGES_CORNERS.ordinal();
    }

    @Override
    public void onClick() {
        option.showCornersSoundMessageSettings();
    }
}
