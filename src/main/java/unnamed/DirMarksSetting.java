package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row of the direction marks shown on the map, on the visible elements page. A click opens the option's details.
 */
public class DirMarksSetting extends LocalizedItem<ShowDirMarksSetting> {
    public DirMarksSetting(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ShowDirMarksSetting setting, ProviderRegistry providerRegistry) {
        super(resourceAccessor, R.string.settings_map_show_dir_marks, R.string.settings_map_show_dir_marks_subtitle, navigationActions, setting, providerRegistry);
    }

    @Override
    public int getPosition() {
        return SettingKey.VISIBLE_ELEMENTS_MAP_DIRECTIONS_MARKS.ordinal();
    }

    @Override
    public void onClick() {
        resource.onMuteToggled();
    }
}
