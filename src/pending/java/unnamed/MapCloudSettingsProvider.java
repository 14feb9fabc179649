/*
 * Static factories that build map-cloud settings and navigation actions for the map-cloud settings
 * activity. The NavigationActions factory unwraps the value from ViewModelFactories through
 * ProvidedValues. Both MapCloudSettings factories pass their value through Dagger's
 * Preconditions.checkNotNullFromProvides, which throws if it is null.
 */
package unnamed;

import pl.galnovex.common.settings.mapcloud.MapCloudSettingsActivity;
import dagger.internal.Preconditions;

public final class MapCloudSettingsProvider implements ObjectProvider<NavigationActions>, Provider2<MapCloudSettings> {
    public static NavigationActions create(MapCloudSettingsActivity context, ResourceAccessor res,
                                           SettingItem stringEntry) {
        return ProvidedValues.unwrap(ViewModelFactories.createNavigationActions(context, res, stringEntry));
    }

    /**
     * Static factory; the AppHelper wrapper goes through Preconditions.checkNotNullFromProvides.
     */
    public static MapCloudSettings provide() {
        return Preconditions.checkNotNullFromProvides(AppHelper.getMapCloudWrapper());
    }

    /**
     * Static factory. The builder's result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static MapCloudSettings create(MapCloudSettingsActivity activity, MapCloudContext context) {
        return Preconditions.checkNotNullFromProvides(MapCloudSettingsBuilder.provideSettings(activity, context));
    }
}
