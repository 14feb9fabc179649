/*
 * Settings item for ignoring GPS deviations whose title and subtitle come from string resources.
 * Its list position is the IGNORE_GPS_DEVIATION ordinal plus positionOffset, and a click is
 * forwarded to the given NavigationActions.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class IgnoreGpsDeviationsSetting extends SelectableItemsViewModel {
    public final NavigationActions action;
    public final int positionOffset;

    public IgnoreGpsDeviationsSetting(ResourceAccessor stringResourceProvider, LocationData stationsRepository, ProviderRegistry extensionLicenseProvider, NavigationActions navigationSettingsAccessor, int positionOffset) {
        super(stringResourceProvider.getString(R.string.settings_gps_ignore_deviations_title), stringResourceProvider.getString(R.string.settings_ignore_gps_deviations_subtitle), stationsRepository, extensionLicenseProvider);
        this.action = navigationSettingsAccessor;
        this.positionOffset = positionOffset;
    }

    @Override
    public int getPosition() {
        // Example: an ordinal of 3 with an offset of 2 gives position 5.
        return SettingKey.IGNORE_GPS_DEVIATION.ordinal() + this.positionOffset;
    }

    @Override
    public void onClick() {
        this.action.onStationSelected();
    }
}
