/*
 * Settings list item for showing streets only in cities, with its title and subtitle read from
 * string resources and passed to the base view model.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class StreetsOnlyCitiesSetting extends SelectableItemsViewModel {
    public final NavigationActions callback;
    public final int position;

    public StreetsOnlyCitiesSetting(ResourceAccessor resourceAccessor, SettingsSource2 settingsSource, ProviderRegistry registry, NavigationActions callback, int position) {
        super(resourceAccessor.getString(R.string.settings_display_streets_only_cities_title), resourceAccessor.getString(R.string.settings_display_streets_only_cities_subtitle), settingsSource, registry);
        this.callback = callback;
        this.position = position;
    }

    @Override public void onClick() {
        // A click only calls onJourneyFinished on the callback.
        callback.onJourneyFinished();
    }

    @Override public int getPosition() {
        // The enum ordinal offset by the constructor's position; for example, ordinal 4 and
        // position 10 give 14.
        return SettingKey.DISPLAY_STREETS_ONLY_CITIES.ordinal() + position;
    }
}
