package unnamed;

import pl.galnovex.automapa.R;

/**
 * Settings row of the automatic map rotation; a click hands off to the settings navigator.
 */
public class AutoRotateSetting extends LocalizedItem<AutoRotateToDirectionSetting> {
    public AutoRotateSetting(ResourceAccessor resources, AutoRotateToDirectionSetting setting,
                             ProviderRegistry schedulers, NavigationActions navigator) {
        super(resources, R.string.settings_map_auto_rotate_to_direction_title,
                R.string.settings_map_auto_rotate_to_direction_subtitle, navigator, setting, schedulers);
    }

    @Override
    public void onClick() {
        resource.onBookmarkAdded();
    }

    @Override
    public int getPosition() {
        return SettingKey.AUTOMATIC_MAP_ROTATION.ordinal();
    }
}
