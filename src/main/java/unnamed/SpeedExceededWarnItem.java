/*
 * Settings entry for the speed-limit-exceeded sound warning. It passes its title and subtitle
 * string resources to LocalizedItem, and a click calls onSearchResult on the held setting.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SpeedExceededWarnItem extends LocalizedItem<SoundSpeedLimitWarningSetting> {
    public SpeedExceededWarnItem(ResourceAccessor resourceProvider, NavigationActions actions, SoundSpeedLimitWarningSetting resource, ProviderRegistry fragments) {
        super(resourceProvider, R.string.settings_sound_speed_limit_exceeded_warn, R.string.settings_sound_speed_limit_exceeded_warn_subtitle, actions, resource, fragments);
    }

    @Override
    public int getPosition() {
        // Returns the enum ordinal, so reordering the SettingKey constants changes this value.
        return SettingKey.SPEED_EXCEEDED_WARN.ordinal();
    }

    /**
     * A click opens the option's details through the navigator.
     */
    @Override
    public void onClick() {
        resource.onSearchResult();
    }
}
