/*
 * Settings row for the second message of the command sequence, backed by a DecodedResult setting.
 * Its position is its SettingKey ordinal without any offset. A click calls onInvertColors on the
 * superclass's resource field.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row of the second message of the command sequence (on or off).
 */
public class SoundVoiceSetting extends LocalizedItem<DecodedResult> {

    public SoundVoiceSetting(ResourceAccessor resources, NavigationActions navigationActions, DecodedResult secondMessageSetting, ProviderRegistry registry) {
        super(resources,
                R.string.settings_sound_navigation_commands_sequence_title,
                R.string.settings_sound_navigation_commands_second_command,
                navigationActions,
                secondMessageSetting,
                registry);
    }

    @Override
    public int getPosition() {
        return SettingKey.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE.ordinal();
    }

    @Override
    public void onClick() {
        resource.onInvertColors();
    }
}
