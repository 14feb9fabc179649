package unnamed;

import pl.galnovex.common.settings.mapcloud.MapCloudSettingsActivity;

public final class MapCloudResourceConverter implements ProviderFactory<MapCloudSetting>
{
    public static MapCloudSetting convert(final MapCloudSettingsActivity activity, final MapCloudSettingsDependency dependency) {
        // Creates the map cloud setting for this activity and dependency, passed through
        // Providers.wrap.
        return Providers.wrap(ViewModelFactories.provideMapCloudSetting(activity, dependency));
    }
}
