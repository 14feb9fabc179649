/*
 * Shows the piquetage map setting as a clickable settings row. The constructor passes the string
 * resource ids, the navigator, the setting and the scheduler provider to the generic base class.
 * The base class holds the setting in the inherited option field, which onClick calls.
 */
package pl.galnovex.common.settings.appearance.visibility.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.PiquetageSetting;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

/**
 * View model for {@link PiquetageSetting} map setting.
 */
public class PiquetageSettingViewModel extends SettingsClickableOptionWithItemsViewModel<PiquetageSetting> {

    public PiquetageSettingViewModel(final ResourceAccessor resourceProvider,
                                     final NavigationActions settingsNavigator,
                                     final PiquetageSetting option,
                                     final ProviderRegistry appSchedulers) {
        // The resource ids given here choose the row's title and subtitle, and they are passed on
        // unresolved with the accessor.
        super(resourceProvider, R.string.settings_map_show_chainage,
                R.string.settings_map_show_chainage_subtitle, settingsNavigator, option, appSchedulers);
    }

    @Override
    public int getPosition() {
        // The value is an enum ordinal, so reordering SettingsOrder changes what this returns.
        return SettingsOrder.VISIBLE_ELEMENTS_PIQUETAGE.ordinal();
    }

    @Override
    public void onClick() {
        // The setting object carries out the click; this class only forwards it and keeps no
        // state.
        option.onAlertDismissed();
    }
}
