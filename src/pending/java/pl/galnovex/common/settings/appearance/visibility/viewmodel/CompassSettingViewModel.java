package pl.galnovex.common.settings.appearance.visibility.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.CompassSetting;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

/**
 * View model for {@link CompassSetting} map setting.
 */
public class CompassSettingViewModel extends SettingsClickableOptionWithItemsViewModel<CompassSetting> {

    public CompassSettingViewModel(final ResourceAccessor resourceProvider,
                                   final NavigationActions settingsNavigator,
                                   final CompassSetting option,
                                   final ProviderRegistry appSchedulers) {
        super(resourceProvider, R.string.settings_map_show_compass,
                R.string.settings_map_show_compass_subtitle, settingsNavigator, option, appSchedulers);
    }

    @Override
    public int getPosition() {
        // The ordinal follows declaration order in SettingsOrder, so reordering or inserting
        // constants there silently changes this value.
        return SettingsOrder.VISIBLE_ELEMENTS_COMPASS.ordinal();
    }

    @Override
    public void onClick() {
        // This only navigates and keeps no state. option is the field inherited from
        // the superclass.
        option.onLogMessage();
    }
}
