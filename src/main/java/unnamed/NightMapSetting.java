/*
 * Settings row for showing the map during night. Its title and subtitle come from string
 * resources, and a click is forwarded to the navigation callback's yes action. Its list position
 * is taken from the enum ordinal.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class NightMapSetting extends SelectableItemsViewModel {
    public final NavigationActions callback;

    @Override
    public void onClick() {
        this.callback.onYesClicked();
    }

    @Override
    public int getPosition() {
        // The position follows the enum order, so reordering SettingKey moves this row.
        return SettingKey.MAP_DURING_NIGHT.ordinal();
    }

    public NightMapSetting(ContentRepository contentRepository, ProviderRegistry appSchedulers, NavigationActions controller, ResourceAccessor resourceProvider) {
        super(resourceProvider.getString(R.string.settings_map_colors_night_title), resourceProvider.getString(R.string.settings_map_during_night_subtitle), contentRepository, appSchedulers);
        this.callback = controller;
    }
}
