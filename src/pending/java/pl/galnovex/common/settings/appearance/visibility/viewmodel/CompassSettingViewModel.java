package pl.galnovex.common.settings.appearance.visibility.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.CompassSetting;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * View model for {@link CompassSetting} map setting.
 */
public class CompassSettingViewModel extends SettingsClickableOptionWithItemsViewModel<CompassSetting> {

    public CompassSettingViewModel(final ResourceProvider resourceProvider,
                                   final SettingsNavigator settingsNavigator,
                                   final CompassSetting option,
                                   final AppSchedulers appSchedulers) {
        super(resourceProvider, R.string.settings_map_show_compass,
                R.string.settings_map_show_compass_subtitle, settingsNavigator, option, appSchedulers);
    }

    @Override
    public int getVisibleElement() {
        // The ordinal follows declaration order in OptionType, so reordering or inserting
        // constants there silently changes this value.
        return OptionType.VISIBLE_ELEMENTS_COMPASS.ordinal();
    }

    @Override
    public void onClick() {
        // This only navigates and keeps no state. settingsNavigator is the field inherited from
        // the superclass.
        settingsNavigator.openCompassSettings();
    }
}
