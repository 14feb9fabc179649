/*
 * Connects a coordinates map setting to a clickable settings row. The constructor passes the
 * string resource ids, the navigator, the setting and the scheduler provider to the generic base
 * class. The base class keeps the setting in the inherited option field, which onClick uses.
 */
package pl.galnovex.common.settings.appearance.visibility.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.CoordinatesSetting;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

/**
 * View model for {@link CoordinatesSetting} map setting.
 */
public class CoordinatesSettingViewModel extends SettingsClickableOptionWithItemsViewModel<CoordinatesSetting> {

    public CoordinatesSettingViewModel(final ResourceAccessor resourceProvider,
                                       final NavigationActions settingsNavigator,
                                       final CoordinatesSetting option,
                                       final ProviderRegistry appSchedulers) {
        super(resourceProvider, R.string.settings_map_show_gps_bottom_belt,
                R.string.settings_map_show_gps_bottom_belt_subtitle, settingsNavigator, option, appSchedulers);
    }

    @Override
    public int getPosition() {
        // ordinal() is the zero-based index in SettingsOrder, so a constant declared fifth would
        // make this row report 4.
        return SettingsOrder.VISIBLE_ELEMENTS_COORDINATES.ordinal();
    }

    @Override
    public void onClick() {
        // The setting object handles the click itself, and this class keeps no state of its own.
        option.onGpsStatusChanged();
    }
}
