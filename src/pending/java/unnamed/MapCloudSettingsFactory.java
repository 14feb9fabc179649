/*
 * Gets the map cloud history item from ViewModelFactories for the settings activity and service
 * model, and throws rather than returning null.
 */
package unnamed;

import pl.galnovex.common.settings.mapcloud.MapCloudSettingsActivity;
import dagger.internal.Preconditions;

public final class MapCloudSettingsFactory implements ObjectProvider<MapCloudHistoryItem> {
    public static MapCloudHistoryItem create(MapCloudSettingsActivity activity, ServiceModel serviceModel) {
        return Preconditions.checkNotNullFromProvides(
                ViewModelFactories.provideMapCloudHistoryItem(activity, serviceModel));
    }
}
