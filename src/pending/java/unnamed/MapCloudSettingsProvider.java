package unnamed;

import pl.galnovex.common.settings.mapcloud.MapCloudSettingsActivity;

public final class MapCloudSettingsProvider implements ObjectProvider<NavigationActions> {
    /**
     * Builds the navigation actions for the settings screen and unwraps the provided value before
     * returning it.
     */
    public static NavigationActions create(MapCloudSettingsActivity context, ResourceAccessor res,
                                           SettingItem stringEntry) {
        return ProvidedValues.unwrap(ViewModelFactories.createNavigationActions(context, res, stringEntry));
    }
}
