/*
 * Presents the speed limit map setting as one clickable settings row. The constructor hands the
 * resource ids, the navigator, the setting and the scheduler provider to the generic base class.
 * After that, onClick reaches the setting through the inherited option field, and getPosition
 * takes its value from SettingsOrder.
 */
package pl.galnovex.common.settings.appearance.visibility.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.SpeedLimitSetting;

/**
 * View model for {@link SpeedLimitSetting} map setting.
 */
public class SpeedLimitSettingViewModel extends SettingsClickableOptionWithItemsViewModel<SpeedLimitSetting> {

    public SpeedLimitSettingViewModel(final ResourceAccessor resourceProvider,
                                      final NavigationActions settingsNavigator,
                                      final SpeedLimitSetting option,
                                      final ProviderRegistry appSchedulers) {
        // The text stays unresolved here; the resource ids and the accessor are passed together to
        // the base class.
        super(resourceProvider, R.string.settings_map_show_speed_limit,
                R.string.settings_map_show_speed_limit_subtitle, settingsNavigator, option, appSchedulers);
    }

    @Override
    public int getPosition() {
        // This is the zero-based position of the constant in SettingsOrder, so moving it changes this
        // value.
        return SettingsOrder.VISIBLE_ELEMENTS_SPEED_LIMIT.ordinal();
    }

    @Override
    public void onClick() {
        // All click handling is left to the setting object in the inherited option field; this
        // class holds no state.
        option.openSpeedLimitSettings();
    }
}
