package pl.galnovex.common.settings.appearance.visibility.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.UrbanAreaSetting;

/**
 * View model for {@link UrbanAreaSetting} map setting.
 */
public class UrbanAreaSettingViewModel extends SettingsClickableOptionWithItemsViewModel<UrbanAreaSetting> {

    public UrbanAreaSettingViewModel(final ResourceAccessor resourceProvider,
                                     final NavigationActions settingsNavigator,
                                     final UrbanAreaSetting option,
                                     final ProviderRegistry appSchedulers) {
        // The urban area title and subtitle are passed as resource ids, not strings, with the
        // provider alongside.
        super(resourceProvider, R.string.settings_map_show_urban_area,
                R.string.settings_map_show_urban_area_subtitle, settingsNavigator, option, appSchedulers);
    }

    @Override
    public int getPosition() {
        // This is tied to SettingsOrder declaration order, so adding a constant ahead of this one
        // increases the value.
        return SettingsOrder.VISIBLE_ELEMENTS_URBAN_AREA.ordinal();
    }

    @Override
    public void onClick() {
        // This only navigates, and no state is read or changed here.
        option.openUrbanAreaSettings();
    }
}
