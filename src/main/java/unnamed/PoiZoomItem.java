/*
 * Settings row for automatic POI zoom. Its title and subtitle are read from string resources once,
 * in the constructor. A click calls the callback's onDefaultSelected, and the row position comes
 * from a SettingKey ordinal.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class PoiZoomItem extends SelectableItemsViewModel {
    public final NavigationActions poiZoomCallback;

    public PoiZoomItem(ResourceAccessor resourceDecoder, ItemCollection button, ProviderRegistry settingsDataProvider, NavigationActions poiZoomCallback) {
        super(resourceDecoder.getString(R.string.settings_map_scale_POI), resourceDecoder.getString(R.string.settings_map_scale_POI_subtitle), button, settingsDataProvider);
        this.poiZoomCallback = poiZoomCallback;
    }

    @Override
    public void onClick() {
        poiZoomCallback.onDefaultSelected();
    }

    @Override
    public int getPosition() {
        // The position follows declaration order in SettingKey, so reordering that enum moves this
        // row.
        return SettingKey.AUTOMATIC_POI_ZOOM.ordinal();
    }
}
