/*
 * Builds a MapCloudHistoryItem for a settings activity and model through MapFragmentFactory. The
 * result then passes Dagger's not-null check for provided values.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsPageProvider implements ObjectProvider<MapCloudHistoryItem> {

    public static MapCloudHistoryItem createSettings(SettingsActivity activity, ServiceModel model) {
        MapCloudHistoryItem item = MapFragmentFactory.createHistoryItem(activity, model);
        return Preconditions.checkNotNullFromProvides(item);
    }
}
