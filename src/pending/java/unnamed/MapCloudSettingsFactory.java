package unnamed;

import pl.galnovex.common.settings.mapcloud.MapCloudSettingsActivity;

public final class MapCloudSettingsFactory implements ObjectProvider<MapCloudHistoryItem> {
    /**
     * Builds the history item for this activity; the result is null-checked.
     */
    public static MapCloudHistoryItem create(MapCloudSettingsActivity activity, ServiceModel serviceModel) {
        return Providers.checkNotNull(
                ViewModelFactories.provideMapCloudHistoryItem(activity, serviceModel));
    }
}
