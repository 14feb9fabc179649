/*
 * Puts the horizontal labels map setting into the visible-elements list as a clickable row. All
 * construction arguments go straight to the generic base class, which stores the setting as the
 * inherited option field. The base class also receives the resource ids for the title and
 * subtitle, together with the accessor used to look them up.
 */
package pl.galnovex.common.settings.appearance.visibility.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.HorizontalLabelsSetting;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

/**
 * View model for {@link HorizontalLabelsSetting} map setting.
 */
public class HorizontalLabelsSettingViewModel extends SettingsClickableOptionWithItemsViewModel<HorizontalLabelsSetting> {

    public HorizontalLabelsSettingViewModel(final ResourceAccessor resourceProvider,
                                            final NavigationActions settingsNavigator,
                                            final HorizontalLabelsSetting option,
                                            final ProviderRegistry appSchedulers) {
        // Only resource ids are passed here, not resolved strings; the accessor travels with them
        // to the base class.
        super(resourceProvider, R.string.settings_map_show_horizontal_labels_title,
                R.string.settings_map_show_horizontal_labels_subtitle, settingsNavigator, option, appSchedulers);
    }

    @Override
    public int getPosition() {
        // This returns an enum ordinal, which depends on the constant's position in SettingsOrder, so
        // moving constants there changes it.
        return SettingsOrder.VISIBLE_ELEMENTS_HORIZONTAL_LABELS.ordinal();
    }

    @Override
    public void onClick() {
        // The click is delegated to the setting held in the inherited option field; nothing else
        // happens here.
        option.onFavoritesOpened();
    }
}
