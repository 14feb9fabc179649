/*
 * Exposes the maneuver arrows map setting as a clickable settings row. The constructor forwards
 * the accessor, the resource ids, the navigator, the setting and the scheduler provider to the
 * generic base class. From then on, onClick calls into the setting through the inherited option
 * field, and getPosition reads from SettingsOrder.
 */
package pl.galnovex.common.settings.appearance.visibility.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.ManeuverArrowsSetting;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

/**
 * View model for {@link ManeuverArrowsSetting} map setting.
 */
public class ManeuverArrowsSettingViewModel extends SettingsClickableOptionWithItemsViewModel<ManeuverArrowsSetting> {

    public ManeuverArrowsSettingViewModel(final ResourceAccessor resourceProvider,
                                          final NavigationActions settingsNavigator,
                                          final ManeuverArrowsSetting option,
                                          final ProviderRegistry appSchedulers) {
        // The resource ids passed here set this row's title and subtitle, so changing which row
        // shows which text happens here.
        super(resourceProvider, R.string.settings_map_show_vertical_arrows_maneuver,
                R.string.settings_map_show_vertical_arrows_maneuver_subtitle, settingsNavigator, option, appSchedulers);
    }

    @Override
    public int getPosition() {
        // The value is ordinal-based, so it stays correct only while SettingsOrder keeps its
        // declaration order.
        return SettingsOrder.VISIBLE_ELEMENTS_MANEUVER_ARROWS.ordinal();
    }

    @Override
    public void onClick() {
        // All click behaviour belongs to the setting object; this view model only forwards the
        // call.
        option.openManeuverArrowsSettings();
    }
}
