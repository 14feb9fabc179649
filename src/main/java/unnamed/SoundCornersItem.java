/*
 * Settings item built from localized title and subtitle resources and a SoundCornersPreference
 * picker. A click opens the sound messages corners settings.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SoundCornersItem extends LocalizedItem<SoundCornersPreference> {
    public SoundCornersItem(ResourceAccessor resourceAccessor, NavigationActions navigationActions, SoundCornersPreference preferencePicker, ProviderRegistry providerRegistry) {
        super(resourceAccessor, R.string.settings_sound_active_command_corners, R.string.settings_sound_active_command_corners_subtitle, navigationActions, preferencePicker, providerRegistry);
    }

    @Override
    public void onClick() {
        // resource is an inherited field; the call opens the corners settings screen.
        this.resource.showSoundMessagesCornersSettings();
    }

    @Override
    public int getPosition() {
        // The position is the SettingKey ordinal, so enum order decides where the item sits.
        return SettingKey.SOUND_MESSAGES_CORNERS.ordinal();
    }
}
