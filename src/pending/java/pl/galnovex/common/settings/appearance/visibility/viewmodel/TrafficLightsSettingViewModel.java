/*
 * Adds the traffic lights map setting to the visible-elements list as a clickable row.
 * Construction only forwards the accessor, the resource ids, the navigator, the setting and the
 * scheduler provider to the generic base class. That class keeps the setting as the inherited
 * option field, which onClick then calls.
 */
package pl.galnovex.common.settings.appearance.visibility.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.TrafficLightsSetting;

/**
 * View model for {@link TrafficLightsSetting} map setting.
 */
public class TrafficLightsSettingViewModel extends SettingsClickableOptionWithItemsViewModel<TrafficLightsSetting> {

    public TrafficLightsSettingViewModel(final ResourceAccessor resourceProvider,
                                         final NavigationActions settingsNavigator,
                                         final TrafficLightsSetting option,
                                         final ProviderRegistry appSchedulers) {
        // The resource ids are passed on unresolved together with the accessor, so this class
        // never reads a string itself.
        super(resourceProvider, R.string.settings_map_show_traffic_lights,
                R.string.settings_map_show_traffic_lights, settingsNavigator, option, appSchedulers);
    }

    @Override
    public int getPosition() {
        // This is the ordinal of an enum constant, so any reordering of SettingsOrder shifts the
        // returned number.
        return SettingsOrder.VISIBLE_ELEMENTS_TRAFFIC_LIGHTS.ordinal();
    }

    @Override
    public void onClick() {
        // The click is forwarded to the setting in the inherited option field, with no extra logic
        // in this class.
        option.onImportRequested();
    }
}
