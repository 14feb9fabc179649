package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row of the interval between road distance messages on the sound messages page, shown with the road distance row
 * while navigation messages are on. A click opens the option's details.
 */
public class ThemedSettingItem extends LocalizedItem<DistanceIntervalSettingUseCase> {
    public ThemedSettingItem(ResourceAccessor resourceProvider,
                             NavigationActions settingsNavigator,
                             DistanceIntervalSettingUseCase setting,
                             ProviderRegistry appSchedulers) {
        super(
                resourceProvider,
                R.string.settings_sound_active_command_distance_interval_title,
                R.string.settings_sound_active_command_distance_interval_subtitle,
                settingsNavigator,
                setting,
                appSchedulers);
    }

    @Override
    public int getPosition() {
        return SettingKey.SOUND_MESSAGES_ROAD_DISTANCE_INTERVAL.ordinal();
    }

    @Override
    public void onClick() {
        // Opens the distance interval details.
        resource.onPackageInstalled();
    }
}
