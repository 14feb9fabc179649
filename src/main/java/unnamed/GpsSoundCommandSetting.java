package unnamed;

import pl.galnovex.automapa.R;

/**
 * Settings row for the GPS on/off voice command. A click opens its option.
 */
public class GpsSoundCommandSetting extends LocalizedItem<SettingModel> {

    public GpsSoundCommandSetting(ResourceAccessor resourceProvider, NavigationActions bluetoothController, SettingModel model, ProviderRegistry schedulers) {
        super(resourceProvider,
                R.string.settings_sound_active_command_gps_on_off,
                R.string.settings_sound_active_command_gps_on_off_subtitle,
                bluetoothController,
                model,
                schedulers
        );
    }

    @Override
    public int getPosition() {
        // The position is the enum ordinal, so reordering SettingKey constants moves this row.
        return SettingKey.SOUND_MESSAGES_DISABLE_GPS.ordinal();
    }

    @Override
    public void onClick() {
        resource.onInterfaceShown();
    }
}
