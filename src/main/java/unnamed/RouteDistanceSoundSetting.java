/*
 * A settings list item whose title and subtitle string resources, navigator,
 * SoundRouteDistanceSetting and schedulers are all handed to LocalizedItem. Its place in the list
 * is the ordinal of SettingKey.SOUND_MESSAGES_ROAD_PARAMS, and a click goes to onInstallRequested
 * on the inherited resource field.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class RouteDistanceSoundSetting extends LocalizedItem<SoundRouteDistanceSetting> {
    public RouteDistanceSoundSetting(ResourceAccessor resourceProvider,
                              NavigationActions settingsNavigator,
                              SoundRouteDistanceSetting setting,
                              ProviderRegistry appSchedulers) {
        super(
                resourceProvider,
                R.string.settings_sound_active_command_route_distance,
                R.string.settings_sound_active_command_route_distance_subtitle,
                settingsNavigator,
                setting,
                appSchedulers);
    }

    @Override
    public int getPosition() {
        // Position follows enum order, so reordering SettingKey constants moves this item.
        return SettingKey.SOUND_MESSAGES_ROAD_PARAMS.ordinal();
    }

    @Override
    public void onClick() {
        // Opens the road parameters sound message details.
        resource.onInstallRequested();
    }
}
