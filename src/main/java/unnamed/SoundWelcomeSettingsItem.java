package unnamed;

import pl.galnovex.automapa.R;

/**
 * Settings row that opens the welcome message option on click. Its position is the ordinal of
 * SOUND_MESSAGES_WELCOME, so reordering SettingKey moves it.
 */
public class SoundWelcomeSettingsItem extends LocalizedItem<Options> {
    public SoundWelcomeSettingsItem(ResourceAccessor sessionHolder,
                             NavigationActions navigator, Options setting,
                             ProviderRegistry appSchedulers) {
        super(sessionHolder, R.string.settings_sound_active_command_welcome,
                R.string.settings_sound_active_command_welcome_subtitle, navigator, setting, appSchedulers);
    }

    @Override
    public void onClick() {
        resource.onTrackChanged();
    }

    @Override
    public int getPosition() {
        return SettingKey.SOUND_MESSAGES_WELCOME.ordinal();
    }
}
