package unnamed;

import pl.galnovex.common.settings.mapcloud.MapCloudSettingsActivity;
import dagger.internal.Preconditions;

public final class MapCloudResourceConverter implements ProviderFactory<MapCloudSetting>
{
    public static MapCloudSetting convert(final MapCloudSettingsActivity activity, final MapCloudSettingsDependency dependency) {
        // Creates the map cloud setting for this activity and dependency, passed through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ViewModelFactories.provideMapCloudSetting(activity, dependency));
    }
}
