/*
 * Settings list entry for the third command in the sound-message sequence, built on LocalizedItem
 * with the shared sequence title and its own subtitle string.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SoundSequenceThirdCommandSetting extends LocalizedItem<SoundSequenceValue> {
    public SoundSequenceThirdCommandSetting(ResourceAccessor resourceProvider,
                                            NavigationActions settingsNavigator,
                                            SoundSequenceValue value,
                                            ProviderRegistry appSchedulers) {
        super(resourceProvider,
                R.string.settings_sound_navigation_commands_sequence_title,
                R.string.settings_sound_navigation_commands_third_command,
                settingsNavigator,
                value,
                appSchedulers);
    }

    @Override
    public void onClick() {
        // resource is inherited from LocalizedItem; a click only forwards to its intersection
        // handler.
        resource.onIntersectionClicked();
    }

    @Override
    public int getPosition() {
        // Position follows the enum ordinal, so reordering SettingKey constants moves this entry.
        return SettingKey.SOUND_MESSAGES_SEQUENCE_THIRD_MESSAGE.ordinal();
    }
}
